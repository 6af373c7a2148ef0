/*
 * Creates the add-card view model for choosing a card type, resolving the user and card
 * repositories and the card format validator from the Koin scope by their declared types.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.addCard.AddCardSelectCardTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddCardSelectCardTypeViewModelDefinition : (Scope, ParametersHolder) -> AddCardSelectCardTypeViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddCardSelectCardTypeViewModel {
        return AddCardSelectCardTypeViewModel(
            userRepository = scope.get(),
            cardRepository = scope.get(),
            ovCardFormatValidator = scope.get()
        )
    }
}
