/*
 * Runs the forgot-password request. requestTemporaryPassword sets isLoading, validates the address
 * and asks UserRepository for a temporary password, then posts requestSent. Any exception,
 * including InvalidEmailAddress for a blank or malformed address, goes to postException instead.
 */
package com.cyrelio.ui.login.forgotPassword

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.Validation

class ForgotPasswordViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    val requestSent = SingleLiveEvent<Unit>()
    var isLoading by NotifyingProperty(false)

    fun requestTemporaryPassword(email: String) = runAsync {
        isLoading = true
        try {
            if (email.isNotBlank() && Validation.Validators.isValidEmail(email)) {
                userRepository.requestTemporaryPassword(email)
            } else throw ForgotPassword.InvalidEmailAddress()

            requestSent.post(null)
        } catch (e: Exception) {
            postException(e)
        }
        // Reset after the try/catch, so loading ends whether the request succeeded or failed.
        isLoading = false
    }
}
