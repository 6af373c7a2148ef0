/*
 * Holds the entered PIN and a validator, and fires initialEvent once at construction when asked
 * to.
 */
package com.cyrelio.ui.account.cards.changePincode

import com.cyrelio.PinCodeValidator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class NewPinCodeViewModel(
    private var emitInitialState: Boolean,
    val pinCodeValidator: PinCodeValidator
) : BaseViewModel() {

    val pinCodeChangedEvent = SingleLiveEvent<Unit>()
    val initialEvent = SingleLiveEvent<Unit>()
    var pinCode by NotifyingProperty("")

    init {
        // The flag is cleared after firing, so each instance raises the initial event at most
        // once.
        if (emitInitialState) {
            initialEvent.call()
            emitInitialState = false
        }
    }

}
