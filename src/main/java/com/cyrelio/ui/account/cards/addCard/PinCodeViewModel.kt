/*
 * Holds the PIN being typed, starting empty and notifying observers on change, plus a validator
 * and a submit event.
 */
package com.cyrelio.ui.account.cards.addCard

import com.cyrelio.PinCodeValidator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class PinCodeViewModel(val pinCodeValidator: PinCodeValidator) : BaseViewModel() {

    var pinCode: String by NotifyingProperty("")
    val submitEvents = SingleLiveEvent<Unit>()
}
