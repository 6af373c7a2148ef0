/*
 * Checks whether the selected booking can be extended to a chosen interval. It fetches the car's
 * availability, removes the booking's own slot and tests the new interval against what remains.
 * The outcome arrives as one of two single-shot events, each carrying the extended copy of the
 * booking. The init block reads the selected booking to store its id as the active booking in
 * preferences.
 */
package com.cyrelio.ui.driveMode.farLocation

import app.booking.Availability
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import org.threeten.extra.Interval
import storage.PreferenceMigrator

internal class CarNotParkedOnHisLocationViewModel(
    val userRepository: UserRepository,
    val bookingRepository: BookingRepository,
    sharedPreferencesUtil: PreferenceMigrator
) : BaseViewModel() {

    var isLoading by NotifyingProperty(false)

    val bookingExtended = SingleLiveEvent<Booking>()
    val bookingExtensionConflict = SingleLiveEvent<Booking>()

    /**
     * Having no backing field, this re-reads the repository on every access, so each use sees the
     * current selection rather than a snapshot.
     */
    val currentBooking get() = bookingRepository.selectedBooking

    init {
        sharedPreferencesUtil.setActiveBookingId(currentBooking.bookingId)
    }

    fun onExtendedBookingIntervalSelected(extendedInterval: Interval) {
        runAsync {
            isLoading = true
            try {
                val carAvailability = bookingRepository.getCarAvailability(currentBooking.car)
                // The current booking's own slot must not count as a conflict
                val availabilityWithoutCurrentBooking = carAvailability.withoutInterval(currentBooking.interval)
                // Only endTime changes, to the new end in epoch milliseconds. The booking's other
                // fields are copied unchanged.
                val extendedBooking = Booking.copy(currentBooking, 0L, extendedInterval.end.toEpochMilli(), null, null, null, 511 and 8.inv())

                // Both branches publish the same extended copy; only the event chosen differs, so
                // observers learn the result from which event fires.
                when (availabilityWithoutCurrentBooking.checkAvailability(extendedInterval)) {
                    is Availability.Available -> bookingExtended.value = extendedBooking
                    is Availability.Unavailable -> bookingExtensionConflict.value = extendedBooking
                }
            } catch (e: Exception) {
                postException(e)
            }
            // Placed after the try/catch so loading is cleared on success and on any caught
            // exception alike.
            isLoading = false
        }
    }
}
