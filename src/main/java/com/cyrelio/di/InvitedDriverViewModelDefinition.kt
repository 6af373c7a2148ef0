/*
 * Builds an InvitedDriverViewModel for Koin from one dependency resolved by type in the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.invitedDriver.InvitedDriverViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvitedDriverViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        InvitedDriverViewModel(
            scope.get()
        )
    }
}
