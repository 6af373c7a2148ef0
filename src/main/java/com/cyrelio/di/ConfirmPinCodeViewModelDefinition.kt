package com.cyrelio.di

import com.cyrelio.ui.signup.pincode.ConfirmPinCodeViewModel
import com.cyrelio.ui.signup.pincode.SignUpConfirmPinCodeFragmentArgs
import org.koin.core.definition.Definition

/**
 * The first parameter's pinCode is passed as originalPinCode; no repository is injected.
 */
val ConfirmPinCodeViewModelDefinition: Definition<ConfirmPinCodeViewModel> =
    { (args: SignUpConfirmPinCodeFragmentArgs) ->
        ConfirmPinCodeViewModel(
            originalPinCode = args.pinCode,
            pinCodeValidator = get()
        )
    }
