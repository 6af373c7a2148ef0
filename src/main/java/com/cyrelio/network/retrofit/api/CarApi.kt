/*
 * Declares the car, city and favourite-location calls. Methods with a plain return type throw on a
 * non-2xx status, while the three that return Response leave the status check to the caller.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.LocationDTO
import com.cyrelio.network.model.car.CarUsageDTO
import com.cyrelio.network.model.car.CityDTO
import com.cyrelio.network.model.car.FavoriteBody
import com.cyrelio.network.model.car.ParkingInformationDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CarApi {

    @GET("api/cities/locations/cars")
    suspend fun getAllCars(): List<CityDTO>

    @GET("api/cities/locations/cars")
    suspend fun getCarsForTimePeriodOld(@Query("available") availabilityOption: Boolean, @Query("startTime") rentTime: Long, @Query("endTime") dropTime: Long): Response<List<CityDTO>>

    /**
     * The fixed available=false in the path is kept, and Retrofit appends startTime and endTime
     * after it. This sends the same parameters as getCarsForTimePeriodOld called with false, but
     * throws on failure.
     */
    @GET("api/cities/locations/cars?available=false")
    suspend fun getCarsForTimePeriod(@Query("startTime") rentTime: Long, @Query("endTime") dropTime: Long): List<CityDTO>

    @GET("api/cities/locations/cars/{carId}/usagestatus")
    suspend fun getCarUsage(@Path("carId") carId: String?): CarUsageDTO

    @POST("api/favorites/locations")
    suspend fun addFavoriteLocation(@Body() favoriteBody: FavoriteBody?): Response<Unit>

    /**
     * Both ids are URL-encoded into their own segments, so a carClass that contains a slash still
     * stays one segment.
     */
    @DELETE("api/favorites/locations/{locationId}/carClass/{carClass}")
    suspend fun deleteFavoriteLocation(@Path("locationId") locationId: String?, @Path("carClass") carClass: String?): Response<Unit>

    @GET("api/favorites/locations/cars")
    suspend fun getFavoriteLocations(): List<LocationDTO>

    @GET("api/location/{locationId}/parkinginfo")
    suspend fun getParkingInfo(@Path("locationId") locationId: String?): ParkingInformationDTO

}
