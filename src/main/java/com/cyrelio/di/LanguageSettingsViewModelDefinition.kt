/*
 * Creates a LanguageSettingsViewModel for Koin; both constructor arguments are resolved from the
 * scope by their declared types.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.language.LanguageSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageSettingsViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        LanguageSettingsViewModel(
            scope.get(),
            scope.get()
        )
    }
}
