/*
 * Builds ChangePinCodeViewModel from the CreateNewPinCodeFragmentArgs passed as the first
 * parameter; it forwards the current pin code and resolves a pin code validator by type.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.changePincode.ChangePinCodeViewModel
import com.cyrelio.ui.account.cards.changePincode.CreateNewPinCodeFragmentArgs
import org.koin.core.definition.Definition

val ChangePinCodeViewModelDefinition: Definition<ChangePinCodeViewModel> =
    { (args: CreateNewPinCodeFragmentArgs) ->
        ChangePinCodeViewModel(
            currentPinCode = args.currentPinCode,
            pinCodeValidator = get()
        )
    }
