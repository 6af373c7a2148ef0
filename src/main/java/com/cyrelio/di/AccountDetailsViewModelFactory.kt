/*
 * Builds the account-details view model for Koin; its single positional argument is resolved from
 * the scope by the constructor's parameter type.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.details.AccountDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDetailsViewModelFactory : (Scope, ParametersHolder) -> AccountDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountDetailsViewModel(
        scope.get()
    )
}
