package com.cyrelio.di

import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardConfirmViewModel
import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardConfirmationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReplaceCardConfirmViewModelDefinition : (Scope, ParametersHolder) -> ReplaceCardConfirmViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReplaceCardConfirmViewModel {
        // There are five positional components. Reordering fields in the args class changes which
        // value each constructor slot receives, with no compile error when the types match.
        val (card, driver, cardType, pinCard, pinCode) = parametersHolder.component1<ReplaceCardConfirmationArgs>()

        return ReplaceCardConfirmViewModel(
            card,
            driver,
            cardType,
            pinCard,
            pinCode,
            userRepository = scope.get()
        )
    }
}
