/*
 * Creates an InvitedDriverVerificationViewModel from a String given as the first Koin parameter
 * and one dependency resolved from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.verification.invitedDriver.InvitedDriverVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvitedDriverVerificationViewModelDefinition {
    /**
     * Callers must pass that String when they request the view model, or creation fails.
     */
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        InvitedDriverVerificationViewModel(
            parametersHolder.component1<String>(),
            scope.get()
        )
    }
}
