package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.LocationDTO;
import com.cyrelio.network.model.car.CarUsageDTO;
import com.cyrelio.network.model.car.CityDTO;
import com.cyrelio.network.model.car.FavoriteBody;
import com.cyrelio.network.model.car.ParkingInformationDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CarApi {

    /**
     * Without query parameters this returns every city with its locations and cars.
     */
    @GET("api/cities/locations/cars")
    Object getAllCars(Continuation<? super List<CityDTO>> continuation);

    /**
     * Same endpoint as getCarsForTimePeriod, but "available" is chosen by the caller. Failures are
     * returned as a Response instead of being thrown.
     */
    @GET("api/cities/locations/cars")
    Object getCarsForTimePeriodOld(@Query("available") boolean availabilityOption,
                                   @Query("startTime") long rentTime,
                                   @Query("endTime") long dropTime,
                                   Continuation<? super Response<List<CityDTO>>> continuation);

    /**
     * Retrofit appends startTime and endTime after the fixed available=false already in the URL.
     */
    @GET("api/cities/locations/cars?available=false")
    Object getCarsForTimePeriod(@Query("startTime") long rentTime,
                                   @Query("endTime") long dropTime,
                                   Continuation<? super List<CityDTO>> continuation);

    @GET("api/cities/locations/cars/{carId}/usagestatus")
    Object getCarUsage(@Path("carId") String carId,
                       Continuation<? super CarUsageDTO> continuation);

    @POST("api/favorites/locations")
    Object addFavoriteLocation(@Body() FavoriteBody favoriteBody,
                               Continuation<? super Response<Unit>> continuation);

    /**
     * A favorite is identified by the pair of location and car class, so both path segments are
     * required.
     */
    @DELETE("api/favorites/locations/{locationId}/carClass/{carClass}")
    Object deleteFavoriteLocation(@Path("locationId") String locationId,
                                  @Path("carClass") String carClass,
                                  Continuation<? super Response<Unit>> continuation);

    @GET("api/favorites/locations/cars")
    Object getFavoriteLocations(Continuation<? super List<LocationDTO>> continuation);

    @GET("api/location/{locationId}/parkinginfo")
    Object getParkingInfo(@Path("locationId") String locationId,
                          Continuation<? super ParkingInformationDTO> continuation);
}
