/*
 * Builds CreatePinCodeViewModel and resolves both its pin code validator and its registration
 * repository from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.pincode.CreatePinCodeViewModel
import org.koin.core.definition.Definition

val CreatePinCodeViewModelDefinition: Definition<CreatePinCodeViewModel> = {
    CreatePinCodeViewModel(
        pinCodeValidator = get(),
        registrationRepository = get()
    )
}
