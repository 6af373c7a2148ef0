package com.cyrelio.di

import com.cyrelio.ui.signup.pincode.ConfirmPinCodeViewModel
import com.cyrelio.ui.signup.pincode.SignUpConfirmPinCodeFragmentArgs
import org.koin.core.definition.Definition

/**
 * The first parameter's pinCode is passed as previousPinCode; no repository is injected.
 */
val ConfirmPinCodeViewModelDefinition: Definition<ConfirmPinCodeViewModel> =
    { (args: SignUpConfirmPinCodeFragmentArgs) ->
        ConfirmPinCodeViewModel(
            previousPinCode = args.pinCode,
            pinCodeValidator = get()
        )
    }
