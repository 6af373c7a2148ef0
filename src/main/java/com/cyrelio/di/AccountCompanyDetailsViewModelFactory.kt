/*
 * Builds the company-details view model for Koin, resolving both user and registration
 * repositories from the scope by each named argument's type.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.companyDetails.AccountCompanyDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountCompanyDetailsViewModelFactory : (Scope, ParametersHolder) -> AccountCompanyDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountCompanyDetailsViewModel(
        userRepository = scope.get(),
        registrationRepository = scope.get()
    )
}
