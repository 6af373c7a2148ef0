/*
 * Builds the add-card PIN confirmation view model for Koin, pairing the PIN from the navigation
 * args with a validator resolved from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.addCard.AddCardConfirmPinCodeFragmentArgs
import com.cyrelio.ui.account.cards.addCard.ConfirmPinCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddCardConfirmPinCodeViewModelDefinition : (Scope, ParametersHolder) -> ConfirmPinCodeViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfirmPinCodeViewModel {
        // Expects the fragment args as the first injection parameter; only their PIN is used.
        val pinCode = parametersHolder.component1<AddCardConfirmPinCodeFragmentArgs>().pinCode
        return ConfirmPinCodeViewModel(
            pinCode = pinCode,
            pinCodeValidator = scope.get()
        )
    }
}
