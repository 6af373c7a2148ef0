/*
 * Creates a VerificationViewModel for Koin with no arguments, taking nothing from the scope or the
 * passed parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.verification.VerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerificationViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        VerificationViewModel()
    }
}
