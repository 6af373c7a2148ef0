/*
 * Creates the reset-password view model for Koin with a user repository resolved from the scope;
 * injection parameters are not read.
 */
package com.cyrelio.di

import com.cyrelio.ui.login.resetPassword.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResetPasswordViewModelDefinition : (Scope, ParametersHolder) -> ResetPasswordViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResetPasswordViewModel {
        return ResetPasswordViewModel(
            userRepository = scope.get()
        )
    }
}
