/*
 * Builds the replace-card confirmation view model from the values collected in the replace-card
 * navigation args, plus a user repository from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardConfirmViewModel
import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardConfirmationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReplaceCardConfirmViewModelDefinition : (Scope, ParametersHolder) -> ReplaceCardConfirmViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReplaceCardConfirmViewModel {
        // The view model takes card, driver, card type, card number and pin in this order.
        val args = parametersHolder.component1<ReplaceCardConfirmationArgs>()

        // Unlike the add-card flow, the existing card comes first; args go by position, so they
        // must follow the constructor's order.
        return ReplaceCardConfirmViewModel(
            args.card,
            args.driver,
            args.cardType,
            args.cardNumber,
            args.pinCode,
            userRepository = scope.get()
        )
    }
}
