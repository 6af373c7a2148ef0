/*
 * Backs the drive-mode dashboard for the repository's selected booking and checks whether that
 * booking can be extended. On creation it stores the booking's id as active through the preference
 * migrator. An extension request publishes an extended copy on extendedBooking when the car is
 * free, or on extensionConflict when not.
 */
package com.cyrelio.ui.driveMode.dashboard

import app.booking.Availability
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import org.threeten.extra.Interval
import storage.PreferenceMigrator

class DriveModeDashboardViewModel(
    val userRepository: UserRepository,
    private val bookingRepository: BookingRepository,
    sharedPreferencesUtil: PreferenceMigrator
) : BaseViewModel() {

    var isLoading by NotifyingProperty(false)

    val extendedBooking = SingleLiveEvent<Booking>()
    val extensionConflict = SingleLiveEvent<Booking>()

    init {
        sharedPreferencesUtil.setActiveBookingId(currentBooking.bookingId)
    }

    /**
     * Read from the repository on every access, and having no backing field lets init use it
     * before this declaration.
     */
    val currentBooking: Booking
        get() = bookingRepository.getSelectedBooking()

    suspend fun onExtendedBookingIntervalSelected(extendedInterval: Interval) {
        isLoading = true

        try {
            // The car's availability is taken without the current booking's own interval before
            // the extended interval is checked against it.
            val carAvailability = bookingRepository.getCarAvailability(currentBooking.car)
                .withoutInterval(currentBooking.interval)

            val extendedBooking =
                Booking.copy(currentBooking, 0L, extendedInterval.end.toEpochMilli(), null, null, null, 511 and 8.inv())

            when (carAvailability.checkAvailability(extendedInterval)) {
                is Availability.Available -> this.extendedBooking.setValue(extendedBooking)
                is Availability.Unavailable -> extensionConflict.setValue(extendedBooking)
            }
        } catch (e: Exception) {
            postException(e)
        }

        isLoading = false
    }
}
