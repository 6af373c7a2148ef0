/*
 * Builds the drivers-license view model for Koin, resolving user and registration repositories
 * from the scope; passed parameters are not read.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.driversLicense.AccountDriversLicenseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDriversLicenseViewModelFactory : (Scope, ParametersHolder) -> AccountDriversLicenseViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountDriversLicenseViewModel(
        userRepository = scope.get(),
        registrationRepository = scope.get()
    )
}
