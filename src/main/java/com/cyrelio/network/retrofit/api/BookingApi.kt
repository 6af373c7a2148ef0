/*
 * Declares the booking and car-service calls as Retrofit endpoints. Retrofit builds each request
 * from the annotations and resolves every relative path against the base URL of the Retrofit
 * instance it is created from, so the api/ and carservice/api/ routes share one host. Calls
 * declared with a plain body type throw HttpException on a non-2xx status, while the ones
 * returning Response hand the status back for the caller to check. A null @Body or @Path argument
 * makes Retrofit throw before anything is sent, and a null @Query argument is left out of the URL.
 */
package com.cyrelio.network.retrofit.api

import com.cyrelio.network.model.PagingWrapper
import com.cyrelio.network.model.booking.BookingDTO
import com.cyrelio.network.model.booking.BookingResponseDTO
import com.cyrelio.network.model.booking.CarDamageAreasDTO
import com.cyrelio.network.model.booking.CarDamageDTO
import com.cyrelio.network.model.booking.CarUnavailablePeriodDTO
import com.cyrelio.network.model.booking.CreateBookingDTO
import com.cyrelio.network.model.booking.DirtyCarReportDTO
import com.cyrelio.network.model.booking.FuelCardPinCodeDTO
import com.cyrelio.network.model.booking.NewCarDamageReportDTO
import com.cyrelio.network.model.booking.PastBookingDTO
import com.cyrelio.network.model.booking.TripCostEstimateDTO
import com.cyrelio.network.model.booking.TripCostEstimateRequestDTO
import com.cyrelio.network.model.booking.UpdateBookingDTO
import com.cyrelio.network.model.subscription.PriceItemDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {

    @POST("api/bookings")
    suspend fun createBooking(@Body() createBookingDTO: CreateBookingDTO?): BookingDTO

    /**
     * Same GET route as getBookingUpcoming, but this one sends no paging parameters, maps the body
     * to BookingResponseDTO and throws on failure instead of returning the Response.
     */
    @GET("api/bookings")
    suspend fun getUpcomingBookings(): BookingResponseDTO

    @PUT("api/bookings/{bookingId}")
    suspend fun updateBooking(@Path("bookingId") bookingId: String?, @Body() updateBookingDTO: UpdateBookingDTO?): BookingDTO

    /**
     * Takes an Int id where updateBooking takes a String; Retrofit turns either one into the path
     * segment and URL-encodes it.
     */
    @DELETE("api/bookings/{bookingId}")
    suspend fun cancelBooking(@Path("bookingId") id: Int): Response<Unit>

    @GET("api/bookings")
    suspend fun getBookingUpcoming(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<PagingWrapper<BookingDTO>>

    @GET("api/bookings/history")
    suspend fun getBookingHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<PagingWrapper<PastBookingDTO>>

    @GET("api/bookings/{bookingId}/tankpincode")
    suspend fun getFuelCardPinCode(@Path("bookingId") bookingId: Int): FuelCardPinCodeDTO

    /**
     * Declares no return type, so the response body is discarded; a failure shows only as the
     * exception Retrofit throws on a non-2xx status.
     */
    @POST("api/bookings/{bookingId}/end")
    suspend fun endBooking(@Path("bookingId") id: Int)

    @PUT("api/bookings/{bookingId}/lock-door")
    suspend fun lockCar(@Path("bookingId") bookingId: Int): Response<Unit>

    @PUT("api/bookings/{bookingId}/unlock-door")
    suspend fun unlockCar(@Path("bookingId") bookingId: Int): Response<Unit>

    @GET("api/cities/locations/cars/{carId}/timelines")
    suspend fun getCarAvailability(@Path("carId") carId: String?): List<CarUnavailablePeriodDTO>

    @GET("api/pricing/{subscriptionId}")
    suspend fun getPrices(@Path("subscriptionId") subscriptionId: String?, @Query("vehicleTypeId") vehicleTypeId: String?): List<PriceItemDTO>

    @POST("carservice/api/Rating/PostCarCleanRating")
    suspend fun reportDirtyCar(@Body() dirtyCarReportDTO: DirtyCarReportDTO?)

    @GET("carservice/api/Damage/GetDamageForCar")
    suspend fun getCarDamages(@Query("carId") carId: String?): List<CarDamageDTO>

    @GET("carservice/api/Image/GetPolygonImageByCarTypeId")
    suspend fun getCarDamageAreas(@Query("encodedCarTypeId") carId: String?): List<CarDamageAreasDTO>

    @POST("carservice/api/Damage/CreateDamage")
    suspend fun reportCarDamage(@Body() newCarDamageReportDTO: NewCarDamageReportDTO?)

    @POST("api/trip/cost")
    suspend fun getTripCostEstimate(@Body() tripCostEstimateRequestDTO: TripCostEstimateRequestDTO?): TripCostEstimateDTO

}
