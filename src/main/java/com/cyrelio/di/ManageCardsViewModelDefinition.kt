/*
 * Creates the card management view model for Koin with only a user repository resolved from the
 * scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.ManageCardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ManageCardsViewModelDefinition : (Scope, ParametersHolder) -> ManageCardsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ManageCardsViewModel {
        return ManageCardsViewModel(
            userRepository = scope.get()
        )
    }
}
