/*
 * Requests a new PIN for the user's card whose number matches the selected booking's card number.
 * If no card matches, an exception goes to postException instead. On success, pinRequested fires
 * once.
 */
package com.cyrelio.ui.driveMode.forgotPinCode

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

internal class ForgotPinCodeViewModel(
    val bookingRepository: BookingRepository,
    val userRepository: UserRepository
) : BaseViewModel() {
    var isLoading by NotifyingProperty(false)

    val pinRequested = SingleLiveEvent<Unit>()

    fun requestPin() {
        runAsync {
            isLoading = true
            try {
                val cards = userRepository.getCards()
                // The card used for the currently selected booking
                val backupCard = cards.find { it.number == bookingRepository.selectedBooking.cardNumber }
                    ?: throw IllegalStateException()

                userRepository.requestNewPinCode(backupCard)

                // The event carries Unit, so the null value is only a signal with no payload.
                pinRequested.value = null
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }
}
