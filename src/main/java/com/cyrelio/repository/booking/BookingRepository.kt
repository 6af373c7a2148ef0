/*
 * Wraps the booking REST and GraphQL calls and turns their responses into shared models such as
 * Booking, CarPrices and TripCostEstimate. Every public call catches any exception and rethrows
 * what specificExceptionFor chooses: a booking-specific error from a code mapper, a known
 * exception, or the original one. Prices and estimates need the current user's key from
 * UserRepository, and bookings are mapped with the car images and favourite ids held by
 * CarRepository. updateBooking is the only method here that writes selectedBooking, and the paging
 * methods hand BookingDataSource to page source factories.
 */
package com.cyrelio.repository.booking

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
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
import mappers.toCarDamage
import mappers.toCarDamageAreas
import mappers.toEndBookingInfo
import mappers.toKnownException
import mappers.toTripCostEstimate
import mappers.toUnavailablePeriods
import mappers.userKey
import app.booking.CarAvailabilityEntity
import app.booking.CarPrices
import app.booking.TripCostEstimate
import org.threeten.extra.Interval
import retrofit2.HttpException
import retrofit2.Response
import units.Amount
import subscriptions.toPriceItem
import java.time.Instant
import kotlin.time.toKotlinDuration

/**
 * All network access goes through bookingApi and graphQLApi. bookingCloudDataSource is used only
 * by the paging factories, and the two repositories only supply the user key and car data for
 * mapping.
 */
class BookingRepository(
    private val bookingApi: BookingApi,
    private val graphQLApi: GraphQLApi,
    private val bookingCloudDataSource: BookingDataSource,
    private val userRepository: UserRepository,
    private val carRepository: CarRepository
) {

    /**
     * Reading this before updateBooking has succeeded once throws
     * UninitializedPropertyAccessException. The drive-mode decider also sets it when a drive
     * starts.
     */
    @get:JvmName("selectedBookingValue")
    lateinit var selectedBooking: Booking

    /** The screens' name for [selectedBooking]. */
    fun getSelectedBooking(): Booking = selectedBooking

    /**
     * Asks for the price list of the car's type under the current user's key. Entries whose
     * toPriceItem gives null are dropped, so a response with three entries and one unmappable
     * entry yields CarPrices with two items.
     */
    @Throws(Exception::class)
    suspend fun getPricesForCar(car: Car): CarPrices {
        return try {
            val user = userRepository.getCurrentUser()
            val userP = userKey(user)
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
            // The Amount is narrowed to whole kilometres for estimateDistance.
            val estimate = bookingApi.getTripCostEstimate(
                tripCostEstimateRequestDTO = TripCostEstimateRequestDTO(
                    subscriptionId = userP,
                    locationId = car.location.id,
                    carId = car.id,
                    startTime = interval.start.epochSecond,
                    endTime = interval.end.epochSecond,
                    estimateDistance = includeFuel.km.toInt()
                )
            )
            // The mapper gets the caller's Amount and the interval length rather than anything
            // echoed by the server; a 2-hour Interval becomes a 2-hour Kotlin Duration.
            return estimate.toTripCostEstimate(
                includeFuel,
                interval.toDuration().toKotlinDuration()
            )
        } catch (e: Exception) {
            // Only this method and createBooking log before mapping. This one logs at error level,
            // that one at debug, and both use an empty message.
            Log.e("BookingRepository", "", e)
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getCarDamageAreas(car: Car): List<CarDamageArea> {
        return try {
            // Each area DTO may expand into several CarDamageArea values, which are flattened into
            // one list. Two DTOs giving 3 and 2 areas produce 5.
            bookingApi.getCarDamageAreas(car.typeId).flatMap { it.toCarDamageAreas() }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getCarDamages(car: Car): List<CarDamage> {
        return try {
            // Areas are fetched first so each damage can be matched to them. If this fails, no
            // damages request is made, and its already mapped exception goes through
            // specificExceptionFor again. A damage whose location matches none of the areas is
            // left out.
            val carDamageAreas = getCarDamageAreas(car)
            bookingApi.getCarDamages(car.id).mapNotNull { it.toCarDamage(carDamageAreas) }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun updateBooking(bookingId: Int, booking: Booking): Booking {
        // The DTO is built before the try, so a failure here is not passed through
        // specificExceptionFor. A null ownRiskReduced is sent as false, and the id goes out as a
        // string both in the body and as the path argument.
        val dto = UpdateBookingDTO(
            id = bookingId.toString(),
            cardNumber = booking.cardNumber,
            carId = booking.car.id,
            startTime = booking.interval.start.epochSecond,
            endTime = booking.interval.end.epochSecond,
            note = booking.note,
            ownRiskReduced = booking.ownRiskReduced ?: false
        )
        return try {
            val result =  bookingApi.updateBooking(bookingId.toString(), dto)
            // selectedBooking is replaced only after the call and the mapping both succeed. On
            // failure it keeps its earlier value, or stays uninitialized.
            selectedBooking = result.toBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds)
            selectedBooking
        } catch (e: Exception) {
            // Only the create and update calls apply the booking error codes, so conflicts such as
            // an unavailable time slot surface as typed BookingError exceptions.
            throw specificExceptionFor(e) { errorCode -> bookingExceptionFor(errorCode) }
        }
    }

    @Throws(Exception::class)
    suspend fun cancelBooking(booking: Booking) {
        try {
            // cancel, lock and unlock all check the returned status, so a non-2xx reply is raised
            // as an HttpException.
            bookingApi.cancelBooking(booking.bookingId).throwIfFailed()
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun endBooking(bookingId: Int) {
        try {
            // Unlike cancelBooking, no status check follows here. Only exceptions thrown by the
            // call itself reach the mapping.
            return bookingApi.endBooking(bookingId)
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun lockCar(vehicleID: Int) {
        try {
            // The vehicle id is passed through unchanged, and a non-2xx reply is raised by
            // throwIfFailed like in cancelBooking.
            bookingApi.lockCar(vehicleID).throwIfFailed()
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun unlockCar(vehicleID: Int) {
        try {
            bookingApi.unlockCar(vehicleID).throwIfFailed()
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun allowedBookingOperations(bookingId: String, emulationEnabled: Boolean): AllowedOperations? {
        return try {
            // A null GraphQL result gives a null return rather than an exception. Callers must
            // treat null as "no operations known".
            val booking = graphQLApi.getBookingAllowedOperations(bookingId, emulationEnabled)
            booking?.let { it.toAllowedOperations() }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getEndBookingInfo(bookingId: String): EndBookingInfo? {
        return try {
            // Emulation is always off for this query, unlike allowedBookingOperations, which takes
            // it from the caller.
            val endBooking = graphQLApi.getEndBookingInfo(bookingId, emulationEnabled = false)
            endBooking?.let { it.toEndBookingInfo() }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getCarAvailability(car: Car): CarAvailabilityEntity {
        return try {
            // The availability response is turned into unavailable periods for the car by the
            // mapper.
            bookingApi.getCarAvailability(carId = car.id).toUnavailablePeriods()
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    @Throws(Exception::class)
    suspend fun getFuelCardPinCode(booking: Booking): Int? {
        return try {
            // The pin may be null, and the caller gets null unchanged.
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
        // A null note is sent as an empty string. The image is named after the car model, so model
        // "Golf" gives "Golf.jpg". Its bytes from z9_2.n are Base64-encoded with flag 0, Android's
        // DEFAULT, which wraps lines at 76 characters.
        val dto = NewCarDamageReportDTO(
            carId = booking.car.id,
            reservationId = booking.bookingId,
            typeOfDamage = damageType.rawValue,
            damageLocationId = damageArea.locationId,
            description = note ?: "",
            imageBody = CarServiceImageDTO(
                imageName = "${booking.car.model}.jpg",
                imageType = "image/jpeg",
                image = Base64.encodeToString(z9_2.n(image), 0)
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
        // Builds the same image body as reportCarDamage, plus the raw value of the dirt cause.
        val dto = DirtyCarReportDTO(
            carId = booking.car.id,
            reservationId = booking.bookingId,
            typeOfDirty = dirtyCarCause.rawValue,
            imageBody = CarServiceImageDTO(
                imageName = "${booking.car.model}.jpg",
                imageType = "image/jpeg",
                image = Base64.encodeToString(z9_2.n(image), 0)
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
        cardNumber: Long,
        start: Instant,
        end: Instant,
        note: String?,
        vehicleID: String,
        forceNewBooking: Boolean
    ): Booking {
        return try {
            // forceNewBooking is the booking's own-risk reduction choice, sent as ownRiskReduced.
            val result = bookingApi.createBooking(
                CreateBookingDTO(
                    carId = vehicleID,
                    cardNumber = cardNumber,
                    startTime = start.epochSecond,
                    endTime = end.epochSecond,
                    note = note,
                    ownRiskReduced = forceNewBooking
                )
            )
            // The new booking is mapped the same way as in updateBooking but is not stored in
            // selectedBooking.
            result.toBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds)
        } catch (e: Exception) {
            Log.d("BookingRepository", "", e)
            throw specificExceptionFor(e) { errorCode -> bookingExceptionFor(errorCode) }
        }
    }

    @Throws(Exception::class)
    suspend fun getUpcomingBookings(): List<Booking> {
        return try {
            // Every result is mapped first and filtered afterwards. Statuses [COMPLETED, another
            // status, CANCELLED_COMPLETED] leave only the booking with the other status.
            bookingApi
                .getUpcomingBookings()
                .results
                .map { it.toBooking(carRepository.carImagesByTypeId, carRepository.favoriteCarIds) }
                .filter { it.status != StatusType.COMPLETED && it.status != StatusType.CANCELLED_COMPLETED }
        } catch (e: Exception) {
            // Only the OAuth code is mapped here. Any other code returns null, so the exception
            // falls through to toKnownException or the original.
            throw specificExceptionFor(e) { errorCode ->
                when (errorCode) {
                    // A missing OAuth user means the registration has not been completed
                    "error.oauth.user.not.found" -> BookingException.RegistrationNotCompleted.INSTANCE
                    else -> null
                }
            }
        }
    }

    /**
     * The paging source factory builds a fresh source each time it is invoked, and each call to
     * this function creates a new pager.
     */
    fun getUpcomingBookingsPaging(): Flow<PagingData<Booking>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = UpcomingBookingPagingSourceFactory(bookingCloudDataSource)
        ).flow

    /**
     * The same as the upcoming pager, with a page size of 10, but the factory pages past bookings.
     */
    fun getPastBookingsPaging(): Flow<PagingData<Booking>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = PastBookingPagingSourceFactory(bookingCloudDataSource)
        ).flow

    // These calls hand HTTP errors back as a value; a non-2xx status is thrown here so it goes
    // through the same error mapping.
    private fun Response<Unit>.throwIfFailed() {
        // A reply of 200 or 204 passes, while 404 or 500 is thrown with the response attached.
        if (code() !in 200..299) throw HttpException(this)
    }

    // Prefers the first booking-specific error the mapper finds, then the general mapping, then the original
    fun specificExceptionFor(
        e: Exception,
        errorCodeMapper: (String) -> BookingException? = { null }
    ): Exception {
        // The mapper is consulted only when the exception converts to a Cyrelio exception. Any
        // other exception skips it entirely.
        val cyrelioException = e.asCyrelioException
        if (cyrelioException != null) {
            val errors = cyrelioException.errors
            if (errors != null) {
                // Every error code is run through the mapper before the first non-null result is
                // taken. With codes ["x", "error.booking.not_allowed",
                // "error.booking.invalid_times"], the result is NotAllowedException.
                val bookingException = errors.mapNotNull { errorCodeMapper(it.code) }.firstOrNull()
                if (bookingException != null) {
                    return bookingException
                }
            }
        }
        // Reached when the exception does not convert, has no error list, or the mapper matches
        // none of its codes. A null from toKnownException means the original exception is
        // rethrown.
        return e.toKnownException() ?: e
    }

    /**
     * Each typed exception keeps the code it came from. An unknown code gives null so that
     * specificExceptionFor moves on to the general mapping.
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
