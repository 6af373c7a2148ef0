package com.cyrelio.di

import com.cyrelio.ui.account.cards.changePincode.ConfirmNewPinCodeFragmentArgs
import com.cyrelio.ui.account.cards.changePincode.ConfirmNewPinCodeViewModel
import org.koin.core.definition.Definition

/**
 * Expects ConfirmNewPinCodeFragmentArgs first; card and both pin codes are forwarded.
 */
val ConfirmNewPinCodeViewModelDefinition: Definition<ConfirmNewPinCodeViewModel> =
    { (args: ConfirmNewPinCodeFragmentArgs) ->
        ConfirmNewPinCodeViewModel(
            card = args.card,
            currentPinCode = args.currentPinCode,
            newPinCode = args.newPinCode,
            pinCodeValidator = get(),
            userRepository = get()
        )
    }
