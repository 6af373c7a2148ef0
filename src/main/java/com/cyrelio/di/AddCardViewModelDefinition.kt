package com.cyrelio.di

import com.cyrelio.ui.account.cards.addCard.AddCardConfirmationFragmentArgs
import com.cyrelio.ui.account.cards.addCard.AddCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddCardViewModelDefinition : (Scope, ParametersHolder) -> AddCardViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddCardViewModel {
        // Destructuring is positional, so the args must list driver, card type, card number and
        // pin in this order.
        val (driver, cardType, cardNumber, pinCode) = parametersHolder.component1<AddCardConfirmationFragmentArgs>()
        return AddCardViewModel(
            driver,
            cardType,
            cardNumber,
            pinCode,
            userRepository = scope.get()
        )
    }
}
