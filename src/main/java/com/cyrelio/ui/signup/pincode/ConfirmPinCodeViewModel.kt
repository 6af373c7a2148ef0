/*
 * Holds the PIN typed on the confirmation step, next to the PIN passed in from the previous step,
 * a validator and a one-shot completion event.
 */
package com.cyrelio.ui.signup.pincode

import com.cyrelio.PinCodeValidator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ConfirmPinCodeViewModel(val previousPinCode: String, val pinCodeValidator: PinCodeValidator) : BaseViewModel() {
    private val pinCodeState: NotifyingProperty<String> = NotifyingProperty("")
    var pinCode by pinCodeState

    val completionEvent = SingleLiveEvent<Unit>()
}
