/*
 * Holds the old, new and repeated password fields of a password-change screen and changes the
 * password through the user repository. onSaveSelected looks up the driver first: if a
 * verification code is required it only fires navigateEvent, and the code comes back later through
 * proceed; otherwise proceed runs at once with a null code.
 */
package com.cyrelio.ui.account.changePassword

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class AccountChangePasswordViewModel(val userRepository: UserRepository) : BaseViewModel() {

    var isLoading by NotifyingProperty(false)

    var oldPassword by NotifyingProperty<String>("")
    var newPassword by NotifyingProperty<String>("")
    var repeatNewPassword by NotifyingProperty<String>("")

    val passwordChangedEvent = SingleLiveEvent<Unit>()

    val navigateEvent = SingleLiveEvent<Unit>()

    /**
     * Compares only the two new-password fields, so two empty fields count as matching.
     */
    fun isRepeatPasswordMatching(): Boolean = newPassword == repeatNewPassword

    fun onSaveSelected() {
        runAsync {
            val driver = userRepository.getDriver()
            // Drivers that need a verification code are sent on before the password is changed
            if (driver.otpRequired) {
                navigateEvent.call()
            } else {
                proceed(verificationCode = null)
            }
        }
    }

    fun proceed(verificationCode: String?) {
        runAsync {
            isLoading = true

            try {
                userRepository.changePassword(oldPassword, newPassword, verificationCode)

                passwordChangedEvent.call()
            } catch (error: Exception) {
                postException(error)
            }

            // Placed after the try/catch so isLoading returns to false whether the change
            // succeeded or failed.
            isLoading = false
        }
    }
}
