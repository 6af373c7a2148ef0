/*
 * Creates a FleetManagerShortenViewModel for Koin, resolving its single constructor dependency
 * from the scope by its declared type.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.fleetManager.shorten.FleetManagerShortenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FleetManagerShortenViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        FleetManagerShortenViewModel(
            scope.get()
        )
    }
}
