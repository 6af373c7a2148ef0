/*
 * Builds a FleetManagerNoShowsViewModel from the Android context and one dependency resolved from
 * the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.fleetManager.noShows.FleetManagerNoShowsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FleetManagerNoShowsViewModelDefinition {
    /**
     * androidContext() throws unless an Android context was registered when Koin was started.
     */
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        FleetManagerNoShowsViewModel(
            scope.androidContext(),
            scope.get()
        )
    }
}
