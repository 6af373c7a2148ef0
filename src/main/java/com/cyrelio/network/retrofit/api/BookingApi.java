package com.cyrelio.network.retrofit.api;

import com.cyrelio.network.model.PagingWrapper;
import com.cyrelio.network.model.booking.BookingDTO;
import com.cyrelio.network.model.booking.BookingResponseDTO;
import com.cyrelio.network.model.booking.CarDamageAreasDTO;
import com.cyrelio.network.model.booking.CarDamageDTO;
import com.cyrelio.network.model.booking.CarUnavailablePeriodDTO;
import com.cyrelio.network.model.booking.CreateBookingDTO;
import com.cyrelio.network.model.booking.DirtyCarReportDTO;
import com.cyrelio.network.model.booking.FuelCardPinCodeDTO;
import com.cyrelio.network.model.booking.NewCarDamageReportDTO;
import com.cyrelio.network.model.booking.PastBookingDTO;
import com.cyrelio.network.model.booking.TripCostEstimateDTO;
import com.cyrelio.network.model.booking.TripCostEstimateRequestDTO;
import com.cyrelio.network.model.booking.UpdateBookingDTO;
import com.cyrelio.network.model.subscription.PriceItemDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calls that return Response<...> give HTTP errors back as a value to check. Calls that return
 * bare types throw on a non-2xx status.
 */
public interface BookingApi {

    @POST("api/bookings")
    Object createBooking(@Body() CreateBookingDTO createBookingDTO,
                         Continuation<? super BookingDTO> coroutine);

    /**
     * Uses the same path as getBookingUpcoming, but sends no paging parameters.
     */
    @GET("api/bookings")
    Object getUpcomingBookings(Continuation<? super BookingResponseDTO> coroutine);

    @PUT("api/bookings/{bookingId}")
    Object updateBooking(@Path("bookingId") String bookingId,
                         @Body() UpdateBookingDTO updateBookingDTO,
                         Continuation<? super BookingDTO> coroutine);

    /**
     * The int id fills the {bookingId} segment.
     */
    @DELETE("api/bookings/{bookingId}")
    Object cancelBooking(@Path("bookingId") int id,
                         Continuation<? super Response<Unit>> coroutine);

    /**
     * Each page is wrapped in PagingWrapper. The caller must check isSuccessful before reading the
     * body.
     */
    @GET("api/bookings")
    Object getBookingUpcoming(@Query("page") int page,
                             @Query("pageSize") int pageSize,
                             Continuation<? super Response<PagingWrapper<BookingDTO>>> coroutine);

    @GET("api/bookings/history")
    Object getBookingHistory(@Query("page") int page,
                             @Query("pageSize") int pageSize,
                             Continuation<? super Response<PagingWrapper<PastBookingDTO>>> coroutine);

    @GET("api/bookings/{bookingId}/tankpincode")
    Object getFuelCardPinCode(@Path("bookingId") int bookingId,
                             Continuation<? super FuelCardPinCodeDTO> coroutine);

    /**
     * Only the status matters; any body is discarded into Unit.
     */
    @POST("api/bookings/{bookingId}/end")
    Object endBooking(@Path("bookingId") int id,
                      Continuation<? super Unit> coroutine);

    @PUT("api/bookings/{bookingId}/lock-door")
    Object lockCar(@Path("bookingId") int bookingId,
                   Continuation<? super Response<Unit>> coroutine);

    @PUT("api/bookings/{bookingId}/unlock-door")
    Object unlockCar(@Path("bookingId") int bookingId,
                     Continuation<? super Response<Unit>> coroutine);

    /**
     * The carId is inserted into the path and URL-encoded.
     */
    @GET("api/cities/locations/cars/{carId}/timelines")
    Object getCarAvailability(@Path("carId") String carId,
                              Continuation<? super List<CarUnavailablePeriodDTO>> coroutine);

    @GET("api/pricing/{subscriptionId}")
    Object getPrices(@Path("subscriptionId") String subscriptionId,
                     @Query("vehicleTypeId") String vehicleTypeId,
                     Continuation<? super List<PriceItemDTO>> priceItemDTOS);

    @POST("carservice/api/Rating/PostCarCleanRating")
    Object reportDirtyCar(@Body() DirtyCarReportDTO dirtyCarReportDTO,
                          Continuation<? super Unit> coroutine);

    @GET("carservice/api/Damage/GetDamageForCar")
    Object getCarDamages(@Query("carId") String carId,
                         Continuation<? super List<CarDamageDTO>> coroutine);

    /**
     * The carId argument is sent under the query key encodedCarTypeId.
     */
    @GET("carservice/api/Image/GetPolygonImageByCarTypeId")
    Object getCarDamageAreas(@Query("encodedCarTypeId") String carId,
                             Continuation<? super List<CarDamageAreasDTO>> coroutine);

    @POST("carservice/api/Damage/CreateDamage")
    Object reportCarDamage(@Body() NewCarDamageReportDTO newCarDamageReportDTO,
                           Continuation<? super Unit> coroutine);

    /**
     * This is a POST because the estimate request travels in the JSON body.
     */
    @POST("api/trip/cost")
    Object getTripCostEstimate(@Body() TripCostEstimateRequestDTO tripCostEstimateRequestDTO,
                               Continuation<? super TripCostEstimateDTO> tripCostEstimateDTO);
}
