package com.cyrelio.ui.driveMode.end

import androidx.lifecycle.MutableLiveData
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

/**
 * Confirms shortening a booking: the booking given with its new end is sent to the repository when
 * the user confirms, as ExtendBookingConfirmationViewModel does for an extension.
 */
class EndExtendBookingViewModel(
    shortenedBooking: Booking,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    /** The booking being shortened; after the update it holds the booking the backend returned. */
    val booking = MutableLiveData(shortenedBooking)

    var isLoading: Boolean by NotifyingProperty(false)

    /** Fires once the shortened booking has been saved. */
    val success = SingleLiveEvent<Unit>()

    fun onConfirmSelected() {
        runAsync {
            isLoading = true
            try {
                val shortened = booking.value!!
                booking.value = bookingRepository.updateBooking(shortened.bookingId, shortened)
                success.value = null
            } catch (e: Exception) {
                postException(e)
            }
            // Cleared after success and after a caught failure alike.
            isLoading = false
        }
    }
}
