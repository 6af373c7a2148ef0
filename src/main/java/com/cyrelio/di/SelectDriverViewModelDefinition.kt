/*
 * Creates the add-card driver selection view model for Koin, resolving only a user repository from
 * the scope and reading no injection parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.addCard.SelectDriverViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectDriverViewModelDefinition : (Scope, ParametersHolder) -> SelectDriverViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SelectDriverViewModel {
        return SelectDriverViewModel(
            userRepository = scope.get()
        )
    }
}
