/*
 * Requests an invited-driver code in the background for the view model's phone number, posting
 * verificationRequested or the exception.
 */
package com.cyrelio.ui.verification.invitedDriver

fun InvitedDriverVerificationViewModel.requestInvitedDriverVerificationCode() {
    runAsync {
        try {
            userRepository.requestInvitedDriverVerificationCode(phoneNumber)
            verificationRequested.post(null)
        } catch (e: Exception) {
            postException(e)
        }
    }
}
