/*
 * Supplies Koin with an AddDriverDetailsViewModel built from one scope-resolved dependency; any
 * passed parameters are ignored.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.drivers.addDriver.AddDriverDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddDriverDetailsViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        AddDriverDetailsViewModel(
            scope.get()
        )
    }
}
