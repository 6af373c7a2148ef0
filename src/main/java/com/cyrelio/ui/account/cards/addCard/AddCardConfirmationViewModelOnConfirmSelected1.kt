/*
 * Refetches the driver with loading shown, then starts verification if an OTP is required,
 * otherwise adds the card without a code.
 */
package com.cyrelio.ui.account.cards.addCard

internal suspend fun AddCardConfirmationViewModel.onConfirmSelected() {
    isLoading = true
    val driver = try {
        userRepository.fetchDriver()
    } finally {
        isLoading = false
    }

    if (driver.otpRequired) {
        dismissEvents.postValue(null)
    } else {
        runAsync { proceed() }
    }
}
