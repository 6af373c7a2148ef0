/*
 * Builds NewPinCodeViewModel from the ConfirmCurrentPinCodeFragmentArgs passed first;
 * isWrongCurrentPinCode feeds the emitInitialState flag, and a pin code validator is resolved from
 * the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.changePincode.ConfirmCurrentPinCodeFragmentArgs
import com.cyrelio.ui.account.cards.changePincode.NewPinCodeViewModel
import org.koin.core.definition.Definition

val NewPinCodeViewModelDefinition: Definition<NewPinCodeViewModel> =
    { (args: ConfirmCurrentPinCodeFragmentArgs) ->
        NewPinCodeViewModel(
            emitInitialState = args.isWrongCurrentPinCode,
            pinCodeValidator = get()
        )
    }
