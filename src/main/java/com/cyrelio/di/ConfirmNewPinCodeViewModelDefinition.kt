package com.cyrelio.di

import com.cyrelio.ui.account.cards.changePincode.ConfirmNewPinCodeFragmentArgs
import com.cyrelio.ui.account.cards.changePincode.ConfirmNewPinCodeViewModel
import org.koin.core.definition.Definition

/**
 * Expects ConfirmNewPinCodeFragmentArgs first; card and both pin codes are forwarded, the pins
 * under original-prefixed names.
 */
val ConfirmNewPinCodeViewModelDefinition: Definition<ConfirmNewPinCodeViewModel> =
    { (args: ConfirmNewPinCodeFragmentArgs) ->
        ConfirmNewPinCodeViewModel(
            card = args.card,
            originalCurrentPinCode = args.currentPinCode,
            originalNewPinCode = args.newPinCode,
            pinCodeValidator = get(),
            userRepository = get()
        )
    }
