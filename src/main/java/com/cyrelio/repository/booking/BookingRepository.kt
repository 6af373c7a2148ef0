package com.cyrelio.repository.booking

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.paging.PagingData
import androidx.paging.o0_2
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.internal.mlkit_vision_text_common.z9_2
import com.cyrelio.network.model.booking.CarServiceImageDTO
import com.cyrelio.network.model.booking.CreateBookingDTO
import com.cyrelio.network.model.booking.DirtyCarReportDTO
import com.cyrelio.network.model.booking.NewCarDamageReportDTO
import com.cyrelio.network.model.booking.TripCostEstimateRequestDTO
import com.cyrelio.network.model.booking.UpdateBookingDTO
import com.cyrelio.network.retrofit.api.BookingApi
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.error.asCyrelioException
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.AllowedOperations
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.sharedmodels.booking.CarDamageArea
import com.cyrelio.sharedmodels.booking.DirtyCarCause
import com.cyrelio.sharedmodels.booking.EndBookingInfo
import com.cyrelio.sharedmodels.booking.StatusType
import com.cyrelio.sharedmodels.dashboard.Car
import kotlinx.coroutines.flow.Flow
import mappers.toAllowedOperations
import mappers.toBooking
import mappers.toEndBookingInfo
import mappers.toKnownException
import mappers.toTripCostEstimate
import mappers.toUnavailablePeriods
import mappers.userKey
import app.booking.CarAvailabilityEntity
import app.booking.CarPrices
import app.booking.TripCostEstimate
import org.threeten.extra.Interval
import paging.FlowPager
import pricing.Amount
import subscriptions.toPriceItem
import java.time.Instant
import kotlin.time.toKotlinDuration

class BookingRepository(
    private val bookingApi: BookingApi,
    private val graphQLApi: GraphQLApi,
    private val bookingCloudDataSource: BookingDataSource,
    private val userRepository: UserRepository,
    private val carRepository: CarRepository
) {

    /**
     * Reading this before updateBooking has succeeded once throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedBooking: Booking

    @Throws(Exception::class)
    suspend fun getPricesForCar(car: Car): CarPrices {
        return try {
            val user = userRepository.getCurrentUser()
            val userP = userKey(user)
            // Price entries whose conversion returns null are skipped, so CarPrices may be empty.
            val prices = bookingApi.getPrices(userP, car.typeId).mapNotNull {
                it.toPriceItem()
            }
            CarPrices(prices)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getTripCostEstimate(car: Car, interval: Interval, includeFuel: Amount): TripCostEstimate {
        return try {
            val user = userRepository.getCurrentUser()
            val userP = userKey(user)
            // epochSecond drops sub-second parts, so a start 1.9 s after the epoch is sent as 1.
            // The Amount is narrowed to Int for ownRiskLimit.
            val estimate = bookingApi.getTripCostEstimate(
                tripCostEstimateRequestDTO = TripCostEstimateRequestDTO(
                    userPortalUserKey = userP,
                    autoPoolID = car.location.id,
                    vehicleID = car.id,
                    startTime = interval.start.epochSecond,
                    endTime = interval.end.epochSecond,
                    ownRiskLimit = includeFuel.value().toInt()
                )
            )
            // The duration comes from the same interval, so a two-hour interval passes a two-hour
            // duration along with includeFuel.
            return estimate.toTripCostEstimate(
                includeFuel,
                interval.toDuration().toKotlinDuration()
            )
        } catch (e: Exception) {
            // Logged at error level before rethrowing. createBooking logs its failures at debug
            // level instead.
            Log.e("BookingRepository", "", e)
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getCarDamageAreas(car: Car): List<CarDamageArea> {
        return try {
            // flatMap lets one area DTO yield several areas, or none.
            bookingApi.getCarDamageAreas(car.typeId).flatMap { ca_2.B(it) }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getCarDamages(car: Car): List<CarDamage> {
        return try {
            // Areas are fetched first so each damage can be matched to them. If this fails, no
            // damages request is made, and its already mapped exception goes through
            // specificExceptionFor again.
            val carDamageAreas = getCarDamageAreas(car)
            bookingApi.getCarDamages(car.id).map { ca_2.C(it, carDamageAreas) }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun updateBooking(bookingId: Int, booking: Booking): Booking {
        // The DTO is built outside the try, so failures here are not passed through
        // specificExceptionFor. A null ownRiskReduced is sent as false.
        val dto = UpdateBookingDTO(
            bookingID = bookingId.toString(),
            cardNumber = booking.cardNumber,
            vehicleID = booking.car.id,
            startTime = booking.interval.start.epochSecond,
            endTime = booking.interval.end.epochSecond,
            note = booking.note,
            forceUpdate = booking.ownRiskReduced ?: false
        )
        return try {
            val result =  bookingApi.updateBooking(bookingId.toString(), dto)
            // Assigned only after the call and the mapping both succeed. On failure the previous
            // selected booking stays.
            selectedBooking = result.toBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds)
            selectedBooking
        } catch (e: Exception) {
            throw specificExceptionFor(e) { errorCode -> bookingExceptionFor(errorCode) }
        }
    }

    @Throws(Exception::class)
    suspend fun cancelBooking(booking: Booking) {
        try {
            return bookingApi.cancelBooking(booking.bookingId)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun endBooking(bookingId: Int) {
        try {
            return bookingApi.endBooking(bookingId)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun lockCar(vehicleID: Int) {
        try {
            return bookingApi.lockCar(vehicleID)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun unlockCar(vehicleID: Int) {
        try {
            return bookingApi.unlockCar(vehicleID)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun allowedBookingOperations(bookingId: String, emulationEnabled: Boolean): AllowedOperations? {
        return try {
            val booking = graphQLApi.getBookingAllowedOperations(bookingId, emulationEnabled)
            // A null response gives a null result rather than an exception.
            booking?.let { it.toAllowedOperations() }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getEndBookingInfo(bookingId: String): EndBookingInfo? {
        return try {
            // Emulation is always off here, unlike allowedBookingOperations, which takes it as a
            // parameter.
            val endBooking = graphQLApi.getEndBookingInfo(bookingId, emulationEnabled = false)
            endBooking?.let { it.toEndBookingInfo() }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getCarAvailability(car: Car): CarAvailabilityEntity {
        return try {
            bookingApi.getCarAvailability(vehicleId = car.id).toUnavailablePeriods()
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getFuelCardPinCode(booking: Booking): Int {
        return try {
            bookingApi.getFuelCardPinCode(booking.bookingId).fuelCardPinCode
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun reportCarDamage(
        damageArea: CarDamageArea,
        damageType: CarDamage.Type,
        note: String?,
        image: Bitmap,
        booking: Booking
    ) {
        // Built outside the try, so an image encoding failure escapes unmapped. Flag 0 is
        // Base64.DEFAULT, which wraps the output with line breaks. A null note is sent as an empty
        // string.
        val dto = NewCarDamageReportDTO(
            vehicleID = booking.car.id,
            bookingID = booking.bookingId,
            damageType = damageType.rawValue,
            damageAreaID = damageArea.locationId,
            note = note ?: "",
            image = CarServiceImageDTO(
                fileName = "${booking.car.model}.jpg",
                contentType = "image/jpeg",
                imageBase64 = Base64.encodeToString(z9_2.n(image), 0)
            )
        )
        return try {
            bookingApi.reportCarDamage(dto)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun reportDirtyCar(dirtyCarCause: DirtyCarCause, image: Bitmap, booking: Booking) {
        // Same image encoding and file naming as reportCarDamage, also outside the try.
        val dto = DirtyCarReportDTO(
            vehicleID = booking.car.id,
            bookingID = booking.bookingId,
            cause = dirtyCarCause.rawValue,
            image = CarServiceImageDTO(
                fileName = "${booking.car.model}.jpg",
                contentType = "image/jpeg",
                imageBase64 = Base64.encodeToString(z9_2.n(image), 0)
            )
        )
        return try {
            bookingApi.reportDirtyCar(dto)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun createBooking(
        cardNumber: String,
        start: Instant,
        end: Instant,
        note: String?,
        vehicleID: Long,
        forceNewBooking: Boolean
    ): Booking {
        return try {
            val result = bookingApi.createBooking(
                CreateBookingDTO(
                    vehicleID = vehicleID,
                    cardNumber = cardNumber,
                    startTime = start.epochSecond,
                    endTime = end.epochSecond,
                    note = note,
                    forceNewBooking = forceNewBooking
                )
            )
            // Unlike updateBooking, this does not change selectedBooking.
            result.toBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds)
        } catch (e: Exception) {
            Log.d("BookingRepository", "", e)
            throw specificExceptionFor(e) { errorCode -> bookingExceptionFor(errorCode) }
        }
    }

    @Throws(Exception::class)
    suspend fun getUpcomingBookings(): List<Booking> {
        return try {
            bookingApi
                .getUpcomingBookings()
                .results
                .map { it.toBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds) }
                .filter { it.status != StatusType.COMPLETED && it.status != StatusType.CANCELLED_COMPLETED }
        } catch (e: Exception) {
            // Only the OAuth code is mapped here. The booking codes from bookingExceptionFor are
            // not applied to this call.
            throw specificExceptionFor(e) { errorCode ->
                when (errorCode) {
                    // A missing OAuth user means the registration has not been completed
                    "error.oauth.user.not.found" -> BookingException.RegistrationNotCompleted
                    else -> null
                }
            }
        }
    }

    /**
     * The factory lambda builds a fresh paging source each time it is invoked, and each call to
     * this function creates a new pager.
     */
    fun getUpcomingBookingsPaging(): Flow<PagingData<Booking>> =
        FlowPager(
            config = o0_2(),
            pagingSourceFactory = { UpcomingBookingsPagingSource(bookingCloudDataSource) }
        ).flow

    fun getPastBookingsPaging(): Flow<PagingData<Booking>> =
        FlowPager(
            config = o0_2(),
            pagingSourceFactory = { PastBookingsPagingSource(bookingCloudDataSource) }
        ).flow

    // Prefers the first booking-specific error the mapper finds, then the general mapping, then the original
    fun specificExceptionFor(
        e: Exception,
        errorCodeMapper: (String) -> BookingException? = { null }
    ): Exception {
        // The mapper is consulted only when the exception converts to a Cyrelio exception. Any
        // other exception skips it entirely.
        val cyrelioException = e.asCyrelioException()
        if (cyrelioException != null) {
            val errors = cyrelioException.errors
            if (errors != null) {
                // Every error code is run through the mapper, and the first one in list order that
                // maps wins. A null or empty error list falls through to the general mapping
                // below.
                val bookingException = errors.mapNotNull { errorCodeMapper(it.code) }.firstOrNull()
                if (bookingException != null) {
                    return bookingException
                }
            }
        }
        return e.toKnownException() ?: e
    }

    /**
     * Unknown codes give null, so specificExceptionFor falls back to the general mapping.
     */
    fun bookingExceptionFor(errorCode: String): BookingException? = when(errorCode) {
        "error.booking.location_not_available" -> BookingException.BookingError.LocationNotAvailableException(errorCode)
        "error.booking.car_unavailable_location" -> BookingException.BookingError.CarUnavailableLocationException(errorCode)
        "error.booking.not_allowed" -> BookingException.BookingError.NotAllowedException(errorCode)
        "error.booking.invalid_times" -> BookingException.BookingError.InvalidTimesException(errorCode)
        "error.booking.unavailable_time_slot" -> BookingException.BookingError.UnavailableTimeSlotException(errorCode)
        "error.booking.quota_exceed" -> BookingException.BookingError.QuotaExceedException(errorCode)
        "error.booking.car_unavailable" -> BookingException.BookingError.CarUnavailableException(errorCode)
        "error.booking.change_start_after_begin" -> BookingException.BookingError.ChangeStartAfterBeginException(errorCode)
        else -> null
    }

}
