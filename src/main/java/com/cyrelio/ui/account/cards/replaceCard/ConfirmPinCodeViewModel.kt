/*
 * Holds state for confirming a PIN by re-entering it: the earlier PIN, a validator, the typed
 * confirmation (starting empty), and submit and result events.
 */
package com.cyrelio.ui.account.cards.replaceCard

import com.cyrelio.PinCodeValidator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ConfirmPinCodeViewModel(
    val pinCode: String,
    val pinCodeValidator: PinCodeValidator
): BaseViewModel() {

    var confirmationPinCode: String by NotifyingProperty("")

    val submitEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val resultEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

}
