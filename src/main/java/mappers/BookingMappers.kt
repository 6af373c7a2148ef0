package mappers

import app.booking.CarAvailabilityEntity
import app.booking.TripCostEstimate
import app.mapper.ModelMapper
import com.cyrelio.network.model.booking.BookingDTO
import com.cyrelio.network.model.booking.CarUnavailablePeriodDTO
import com.cyrelio.network.model.booking.PastBookingDTO
import com.cyrelio.network.model.booking.TripCostEstimateDTO
import com.cyrelio.network.model.graphql.BookingAllowedOperationsQuery
import com.cyrelio.network.model.graphql.EndBookingInfoQuery
import com.cyrelio.repository.NetworkException
import com.cyrelio.sharedmodels.booking.AllowedOperations
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.sharedmodels.booking.EndBookingInfo
import com.cyrelio.sharedmodels.dashboard.CarImage
import com.cyrelio.sharedmodels.user.User
import kotlin.time.Duration
import kotlin.time.DurationUnit
import units.Amount
import util.AppUtils

/* Receiver-style entry points to the booking mappers of util.AppUtils. */

fun BookingDTO.toBooking(carImagesByTypeId: Map<String, List<CarImage>>, favoriteCarIds: List<String>): Booking =
    AppUtils.toBooking(this, carImagesByTypeId, favoriteCarIds)

fun BookingAllowedOperationsQuery.AllowedOperations.toAllowedOperations(): AllowedOperations =
    AppUtils.toAllowedOperations(this)

fun EndBookingInfoQuery.Booking.toEndBookingInfo(): EndBookingInfo = AppUtils.toEndBookingInfo(this)

fun List<CarUnavailablePeriodDTO>.toUnavailablePeriods(): CarAvailabilityEntity = AppUtils.toUnavailablePeriods(this)

/**
 * The time component carries the duration as the long that ModelMapper.toDuration gives.
 * @throws com.cyrelio.repository.booking.MissingPriceComponentException without a time or distance price
 */
fun TripCostEstimateDTO.toTripCostEstimate(distance: Amount, duration: Duration): TripCostEstimate =
    AppUtils.toTripCostEstimate(this, distance, duration.toLongDuration())

/** The Duration as the long of ModelMapper.toDuration: nanoseconds while they fit, else milliseconds. */
private fun Duration.toLongDuration(): Long {
    val nanoseconds = inWholeNanoseconds
    return if (nanoseconds != Long.MAX_VALUE && nanoseconds != Long.MIN_VALUE)
        ModelMapper.toLongDuration(nanoseconds, DurationUnit.NANOSECONDS)
    else
        ModelMapper.toLongDuration(inWholeMilliseconds, DurationUnit.MILLISECONDS)
}

/**
 * The general mapping of a failed call (HTTP status, no connection, timeout) to a NetworkException;
 * null for any other exception.
 */
fun Exception.toKnownException(): NetworkException? = AppUtils.toNetworkException(this)

/**
 * The key of the user's prices and estimates: the id of the user's current subscription.
 * @throws IllegalStateException when the user has no current subscription
 */
fun userKey(user: User): String =
    checkNotNull(user.currentSubscription) { "The user has no current subscription" }.id

fun PastBookingDTO.toPastBooking(carImagesByTypeId: Map<String, List<CarImage>>, favoriteCarIds: List<String>): Booking =
    AppUtils.toPastBooking(this, carImagesByTypeId, favoriteCarIds)
