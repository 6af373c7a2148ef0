/*
 * Builds an InvitedDriverIxsafenViewModel for Koin from two dependencies, each resolved from the
 * scope by its constructor parameter type.
 */
package com.cyrelio.di

import com.cyrelio.ui.invitedDriver.ixsafen.InvitedDriverIxsafenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvitedDriverIxsafenViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        InvitedDriverIxsafenViewModel(
            scope.get(),
            scope.get()
        )
    }
}
