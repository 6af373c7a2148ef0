/*
 * Builds an InvitedDriverDetailsViewModel for Koin, taking its one constructor dependency from the
 * scope and ignoring passed parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.invitedDriver.details.InvitedDriverDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvitedDriverDetailsViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        InvitedDriverDetailsViewModel(
            scope.get()
        )
    }
}
