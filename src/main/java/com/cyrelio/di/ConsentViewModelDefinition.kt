/*
 * Creates a ConsentViewModel for Koin from one dependency resolved by type in the given scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.consent.ConsentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentViewModelDefinition {
    val instance = { scope: Scope, parameterHolder: ParametersHolder ->
        ConsentViewModel(scope.get())
    }
}
