/*
 * Creates the replace-card PIN entry view model, a class distinct from the add-card one, which
 * needs only a PIN validator from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.replaceCard.PinCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReplaceCardPinCodeViewModelDefinition : (Scope, ParametersHolder) -> PinCodeViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PinCodeViewModel {
        return PinCodeViewModel(
            pinCodeValidator = scope.get()
        )
    }
}
