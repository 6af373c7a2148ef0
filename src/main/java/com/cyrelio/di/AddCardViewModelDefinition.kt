/*
 * Builds the add-card confirmation view model from the navigation args gathered over the earlier
 * steps, plus a user repository from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.addCard.AddCardConfirmationFragmentArgs
import com.cyrelio.ui.account.cards.addCard.AddCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddCardViewModelDefinition : (Scope, ParametersHolder) -> AddCardViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddCardViewModel {
        // The view model takes driver, card type, card number and pin in this order.
        val args = parametersHolder.component1<AddCardConfirmationFragmentArgs>()
        // The four args values are passed by position, so they must follow the constructor's
        // order; only the repository is passed by name.
        return AddCardViewModel(
            args.driver,
            args.cardType,
            args.cardNumber,
            args.pinCode,
            userRepository = scope.get()
        )
    }
}
