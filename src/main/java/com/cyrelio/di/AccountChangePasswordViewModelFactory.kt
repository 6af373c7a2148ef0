/*
 * Builds the change-password view model for Koin, taking its user repository from the resolving
 * scope and ignoring any definition parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.changePassword.AccountChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountChangePasswordViewModelFactory : (Scope, ParametersHolder) -> AccountChangePasswordViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountChangePasswordViewModel(
        userRepository = scope.get()
    )
}
