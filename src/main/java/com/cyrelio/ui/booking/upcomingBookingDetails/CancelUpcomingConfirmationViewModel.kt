/*
 * Backs a confirmation screen for cancelling one booking: construction loads its allowed
 * operations, and selecting cancel asks the repository to cancel it, each path raising its own
 * loading flag and sending exceptions to postException.
 */
package com.cyrelio.ui.booking.upcomingBookingDetails

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class CancelUpcomingConfirmationViewModel(
    val booking: Booking,
    private val bookingRepository: BookingRepository,
    userRepository: UserRepository
) : BaseViewModel() {

    val allowedOperationsLoading = NotifyingProperty(false)
    var isLoadingAllowedOperations by allowedOperationsLoading

    val loading = NotifyingProperty(false)
    var isLoading by loading

    val cancelledEvent = SingleLiveEvent<Unit>()

    // Public

    init {
        runAsync { getAllowedOperations() }
    }

    fun onCancelBookingSelected() {
        runAsync {
            isLoading = true
            try {
                bookingRepository.cancelBooking(booking)
                // Reached only if cancelBooking returns without throwing.
                cancelledEvent.value = null
            } catch (e: Exception) {
                postException(e)
            }
            // Sits after the try/catch, so the flag clears on both success and failure.
            isLoading = false
        }
    }

    // Private

    private suspend fun getAllowedOperations() {
        try {
            isLoadingAllowedOperations = true
            // Mutates the Booking passed in, so other holders of that object see the result.
            booking.allowedOperations = bookingRepository.allowedBookingOperations(booking.bookingId.toString(), true)
            isLoadingAllowedOperations = false
        } catch (e: Exception) {
            // A throw skips the reset above.
            isLoadingAllowedOperations = false
            postException(e)
        }
    }
}
