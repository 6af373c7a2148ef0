/*
 * Builds a LanguageTranslator for Koin from one dependency that the scope resolves by its type.
 */
package com.cyrelio.di

import com.cyrelio.LanguageTranslator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageTranslatorDefinition {
    val instance = { scope: Scope, parameterHolder: ParametersHolder ->
        LanguageTranslator(scope.get())
    }
}
