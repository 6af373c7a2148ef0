/*
 * Creates an ActivatedFeaturesViewModel for Koin; its one constructor argument is resolved from
 * the scope by type, and passed parameters are not read.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.customerSupport.activatedFeatures.ActivatedFeaturesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivatedFeaturesViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        ActivatedFeaturesViewModel(
            scope.get()
        )
    }
}
