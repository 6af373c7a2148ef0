/*
 * Holds state for entering a new PIN: the typed value (starting empty), a validator and a submit
 * event; it has no logic of its own.
 */
package com.cyrelio.ui.account.cards.replaceCard

import com.cyrelio.PinCodeValidator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class PinCodeViewModel(
    val pinCodeValidator: PinCodeValidator
): BaseViewModel() {

    var pinCode: String by NotifyingProperty("")

    val submitEvent: SingleLiveEvent<Unit> = SingleLiveEvent()


}
