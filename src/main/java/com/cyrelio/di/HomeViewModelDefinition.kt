/*
 * Creates a HomeViewModel for Koin; each of its five constructor arguments is resolved from the
 * scope by its declared type.
 */
package com.cyrelio.di

import com.cyrelio.ui.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition {
    val instance = { scope: Scope, parameterHolder: ParametersHolder ->
        HomeViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
