/*
 * Builds the personal-details view model for Koin, resolving user and registration repositories
 * from the scope by their argument types.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.personalDetails.AccountPersonalDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountPersonalDetailsViewModelFactory : (Scope, ParametersHolder) -> AccountPersonalDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountPersonalDetailsViewModel(
        userRepository = scope.get(),
        registrationRepository = scope.get()
    )
}
