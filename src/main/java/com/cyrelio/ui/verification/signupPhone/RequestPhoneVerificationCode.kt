/*
 * Asks the repository for a code sent to the view model's phone number; success sets
 * verificationRequested to null, and any exception goes to handleException.
 */
package com.cyrelio.ui.verification.signupPhone

fun SignUpPhoneVerificationViewModel.requestPhoneVerificationCode() = runAsync {
    try {
        registrationRepository.requestPhoneVerificationCode(phoneNumber)
        verificationRequested.value = null
    } catch (e: Exception) {
        handleException(e)
    }
}
