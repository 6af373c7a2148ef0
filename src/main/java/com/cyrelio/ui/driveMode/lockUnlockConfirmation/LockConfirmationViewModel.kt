/*
 * Fetches, once when the view model is created, the allowed operations for the selected booking
 * and writes them onto that booking. A loading flag brackets the request, and the fragment reads
 * both to choose its button. Two one-shot events let the fragment navigate onward or pop back.
 */
package com.cyrelio.ui.driveMode.lockUnlockConfirmation

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class LockConfirmationViewModel(
    userRepository: UserRepository,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    var isLoadingAllowedOperations: Boolean by NotifyingProperty(false)
    val navigationEvent = SingleLiveEvent<Unit>()
    val popBackEvent = SingleLiveEvent<Unit>()

    init {
        runAsync {
            getAllowedOperations()
        }
    }

    private suspend fun getAllowedOperations() {
        try {
            // Set before the request so the fragment shows its spinner during it.
            isLoadingAllowedOperations = true
            val allowedOperatons =
                bookingRepository.allowedBookingOperations(booking.bookingId.toString(),
                    true
                )
            booking.allowedOperations =  allowedOperatons
            isLoadingAllowedOperations = false
        } catch (throwable: Exception) {
            // Cleared on failure too; otherwise the screen would keep the spinner and hide the
            // button.
            isLoadingAllowedOperations = false
            postException(throwable)
        }
    }

    /**
     * No cached copy; each access asks the repository for the selected booking again.
     */
    val booking: Booking
        get() {
            return bookingRepository.getSelectedBooking()
        }
}
