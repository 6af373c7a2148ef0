/*
 * Koin factory lambda that creates an AccountVerificationViewModel, resolving its one constructor
 * dependency from the given scope by type.
 */
package com.cyrelio.di

import com.cyrelio.ui.verification.account.AccountVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountVerificationViewModelDefinition {
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        AccountVerificationViewModel(
            scope.get()
        )
    }
}
