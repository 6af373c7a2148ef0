/*
 * Builds CreatePasswordViewModel, whose only dependency is a registration repository resolved from
 * the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.createPassword.CreatePasswordViewModel
import org.koin.core.definition.Definition

val CreatePasswordViewModelDefinition: Definition<CreatePasswordViewModel> =
    {
        CreatePasswordViewModel(
            registrationRepository = get()
        )
    }
