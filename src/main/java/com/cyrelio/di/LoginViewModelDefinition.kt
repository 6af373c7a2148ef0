/*
 * Creates the login view model for Koin, resolving the user, authorization and configuration
 * repositories from the scope; injection parameters are not read.
 */
package com.cyrelio.di

import com.cyrelio.ui.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginViewModel {
        return LoginViewModel(
            userRepository = scope.get(),
            authorizationRepository = scope.get(),
            configurationRepository = scope.get()
        )
    }
}
