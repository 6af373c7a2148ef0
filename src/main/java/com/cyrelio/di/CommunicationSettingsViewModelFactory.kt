/*
 * Koin factory function that builds a CommunicationSettingsViewModel, passing it the
 * UserRepository resolved from the scope and ignoring any parameters.
 */
package com.cyrelio.di

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.account.communication.CommunicationSettingsViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object CommunicationSettingsViewModelFactory : (Scope, a_2) -> CommunicationSettingsViewModel {

    override fun invoke(scope: Scope, it: a_2): CommunicationSettingsViewModel {
        return CommunicationSettingsViewModel(scope.get(UserRepository::class, null, null))
    }
}
