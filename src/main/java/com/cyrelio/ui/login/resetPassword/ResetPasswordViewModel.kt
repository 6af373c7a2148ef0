/*
 * Runs a password reset form whose bound fields hold the temporary and new passwords. Saving
 * either fires navigationEvent or resets straight away. proceed sends the reset to the repository,
 * reports through one-shot events and keeps isLoading set during the call.
 */
package com.cyrelio.ui.login.resetPassword

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ResetPasswordViewModel(val userRepository: UserRepository) : BaseViewModel() {

    public var isLoading by NotifyingProperty(false)

    public var temporaryPassword by NotifyingProperty("")

    public var newPassword by NotifyingProperty("")

    public var repeatNewPassword by NotifyingProperty("")

    public val resetSucceededEvent = SingleLiveEvent<Unit>()

    public val navigationEvent = SingleLiveEvent<Unit>()

    public fun passwordsMatch() = newPassword == repeatNewPassword

    public fun onSaveSelected() {
        runAsync {
            val driver = userRepository.getDriver()

            // When the driver needs a one-time code, only navigationEvent fires; no reset happens
            // until proceed is called with a code.
            if (driver.otpRequired) {
                navigationEvent.value = null
            }
            else {
                proceed(null)
            }
        }
    }

    fun proceed(verificationCode: String?) {
        runAsync {
            isLoading = true

            try {
                userRepository.resetPassword(temporaryPassword, newPassword, verificationCode)
                resetSucceededEvent.value = null
            } catch (e: Exception) {
                postException(e)
            }

            isLoading = false
        }
    }
}
