/*
 * Builds the invoices view model for Koin with a user repository resolved from the scope;
 * definition parameters are unused.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.invoices.AccountInvoicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountInvoicesViewModelFactory : (Scope, ParametersHolder) -> AccountInvoicesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountInvoicesViewModel(
        userRepository = scope.get()
    )
}
