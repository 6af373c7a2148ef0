/*
 * Builds a CustomerSupportViewModel for Koin; its one constructor dependency comes from the scope,
 * resolved by parameter type.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.customerSupport.CustomerSupportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerSupportViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        CustomerSupportViewModel(
            scope.get()
        )
    }
}
