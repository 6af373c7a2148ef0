/*
 * Holds the state for changing a card PIN: the current PIN, a validator, an editable new PIN and a
 * reset event.
 */
package com.cyrelio.ui.account.cards.changePincode

import com.cyrelio.PinCodeValidator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ChangePinCodeViewModel(val currentPinCode: String, val pinCodeValidator: PinCodeValidator) : BaseViewModel() {

    private val newPinCodeState = NotifyingProperty("")
    /**
     * Reads and writes go through newPinCodeState.
     */
    var newPinCode: String by newPinCodeState

    val resetEvent = SingleLiveEvent<Unit>()

}
