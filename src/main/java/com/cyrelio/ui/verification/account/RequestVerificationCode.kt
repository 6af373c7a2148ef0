/*
 * Requests a new code from the repository. On success it clears verificationStatus and fires
 * verificationCodeRequested; a wrong-phone error sets the status to true, and any other exception
 * goes to postException.
 */
package com.cyrelio.ui.verification.account

import com.cyrelio.repository.user.UserException

suspend fun AccountVerificationViewModel.requestVerificationCode() {
    try {
        userRepository.requestVerificationCode()
        verificationStatus.value = false
        verificationCodeRequested.value = null
    } catch (ex: Exception) {
        if (ex is UserException.WrongPhoneNumberException) {
            verificationStatus.value = true
        } else {
            postException(ex)
        }
    }
}
