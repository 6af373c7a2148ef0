/*
 * Holds the PIN typed when creating one, plus the validator and registration repository a screen
 * uses to check and store it.
 */
package com.cyrelio.ui.signup.pincode

import com.cyrelio.PinCodeValidator
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class CreatePinCodeViewModel(val pinCodeValidator: PinCodeValidator, val registrationRepository: RegistrationRepository) : BaseViewModel() {
    private val pinCodeState: NotifyingProperty<String> = NotifyingProperty("")
    var pinCode by pinCodeState

    /**
     * A one-shot event that signals the PIN was accepted.
     */
    val completionEvent = SingleLiveEvent<Unit>()
}
