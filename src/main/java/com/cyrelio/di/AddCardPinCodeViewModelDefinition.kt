/*
 * Creates the add-card PIN entry view model for Koin; it reads no injection parameters and only
 * needs a PIN validator resolved from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.addCard.PinCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddCardPinCodeViewModelDefinition : (Scope, ParametersHolder) -> PinCodeViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PinCodeViewModel {
        return PinCodeViewModel(
            pinCodeValidator = scope.get()
        )
    }
}
