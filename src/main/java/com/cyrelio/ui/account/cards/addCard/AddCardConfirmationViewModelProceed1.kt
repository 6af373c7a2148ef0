/*
 * Adds the card with an optional verification code and posts the status with the driver, or posts
 * the exception; loading is cleared on both paths.
 */
package com.cyrelio.ui.account.cards.addCard

import com.cyrelio.ui.account.cards.CardStatusEvent

internal suspend fun AddCardConfirmationViewModel.proceed(verificationCode: String? = null) {
    isLoading = true
    try {
        val status = userRepository.addCard(driver, cardType, cardLabel, pinCode, verificationCode)
        cardStatusEvents.postValue(CardStatusEvent(status, driver))
    } catch (e: Exception) {
        postException(e)
    }
    isLoading = false
}
