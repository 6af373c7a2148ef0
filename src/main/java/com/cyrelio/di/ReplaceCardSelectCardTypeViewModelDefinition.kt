/*
 * Creates the replace-card view model for choosing a card type, resolving the same three
 * dependencies as its add-card counterpart: the user and card repositories and the card format
 * validator.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardSelectCardTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReplaceCardSelectCardTypeViewModelDefinition : (Scope, ParametersHolder) -> ReplaceCardSelectCardTypeViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReplaceCardSelectCardTypeViewModel {
        return ReplaceCardSelectCardTypeViewModel(
            userRepository = scope.get(),
            cardRepository = scope.get(),
            ovCardFormatValidator = scope.get()
        )
    }
}
