/*
 * Koin factory function that builds a ManageConnectedDriversViewModel, passing it the
 * UserRepository resolved from the scope and ignoring any parameters.
 */
package com.cyrelio.di

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.account.drivers.ManageConnectedDriversViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object ManageConnectedDriversViewModelFactory : (Scope, a_2) -> ManageConnectedDriversViewModel {

    override fun invoke(scope: Scope, it: a_2): ManageConnectedDriversViewModel {
        return ManageConnectedDriversViewModel(scope.get(UserRepository::class, null, null))
    }
}
