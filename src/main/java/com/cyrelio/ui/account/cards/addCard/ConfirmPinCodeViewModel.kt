/*
 * Holds the state for re-entering a PIN: the first PIN, a validator, the confirmation entry
 * (starting empty) and confirm and cancel events.
 */
package com.cyrelio.ui.account.cards.addCard

import com.cyrelio.PinCodeValidator
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ConfirmPinCodeViewModel(
        val pinCode: String,
        val pinCodeValidator: PinCodeValidator) : BaseViewModel() {

    var confirmationPinCode: String by NotifyingProperty("")
    val confirmRequests = SingleLiveEvent<Unit>()
    val cancelRequests = SingleLiveEvent<Unit>()
}
