/*
 * Builds SignUpViewModel and resolves its one dependency by type from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.signup.SignUpViewModel
import org.koin.core.definition.Definition

val SignUpViewModelDefinition: Definition<SignUpViewModel> = {
    SignUpViewModel(
        get()
    )
}
