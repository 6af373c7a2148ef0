/*
 * Creates the forgot-password view model for Koin with a user repository resolved from the scope;
 * no injection parameters are read.
 */
package com.cyrelio.di

import com.cyrelio.ui.login.forgotPassword.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ForgotPasswordViewModelDefinition : (Scope, ParametersHolder) -> ForgotPasswordViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ForgotPasswordViewModel {
        return ForgotPasswordViewModel(
            userRepository = scope.get()
        )
    }
}
