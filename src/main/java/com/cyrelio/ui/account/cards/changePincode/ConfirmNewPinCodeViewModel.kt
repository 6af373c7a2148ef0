/*
 * Runs the last step of a PIN change for a card, with the current and new PIN fixed at
 * construction. It first checks whether the driver needs a one-time code, then calls the
 * repository. It reports the outcome through one-shot events and sets isLoading around the call.
 */
package com.cyrelio.ui.account.cards.changePincode

import com.cyrelio.PinCodeValidator
import com.cyrelio.repository.user.UserException
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ConfirmNewPinCodeViewModel(
    val card: Card,
    val currentPinCode: String,
    val newPinCode: String,
    val pinCodeValidator: PinCodeValidator,
    val userRepository: UserRepository
) : BaseViewModel() {

    val errorEvent2 = SingleLiveEvent<Unit>()
    val wrongPinCodeEvent = SingleLiveEvent<Unit>()
    val successEvent = SingleLiveEvent<Unit>()
    val hasCardEvent = SingleLiveEvent<Unit>()

    var pinCode by NotifyingProperty("")

    var isLoading: Boolean by NotifyingProperty(false)

    /**
     * Fetches the driver first. When otpRequired is set, it only raises hasCardEvent and leaves
     * the change to a later proceed call that carries the code. Otherwise it proceeds at once with
     * no code.
     */
    fun onPinCodeChanged() {
        runAsync {
            val driver = userRepository.getDriver()

            if (driver.otpRequired) {
                hasCardEvent.call()
            } else {
                proceed(null)
            }
        }
    }

    fun proceed(verificationCode: String?) {
        runAsync {
            isLoading = true

            try {
                userRepository.changePinCode(
                    card,
                    currentPinCode,
                    newPinCode,
                    otp = verificationCode
                )

                successEvent.call()
            } catch (e: UserException.WrongCurrentPinCodeException) {
                wrongPinCodeEvent.call()
            } catch (e: Exception) {
                errorEvent2.call()
                postException(e)
            }

            isLoading = false
        }
    }

}
