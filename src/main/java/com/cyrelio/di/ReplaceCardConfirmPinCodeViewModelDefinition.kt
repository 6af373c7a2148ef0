/*
 * Builds the replace-card PIN confirmation view model, pairing the PIN from the replace-card
 * navigation args with a validator from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.cards.replaceCard.ConfirmPinCodeViewModel
import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardConfirmPinCodeFragmentArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReplaceCardConfirmPinCodeViewModelDefinition : (Scope, ParametersHolder) -> ConfirmPinCodeViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfirmPinCodeViewModel {
        // These args must be the first injection parameter; this ConfirmPinCodeViewModel comes
        // from the replace-card package and is a different class from the add-card one despite the
        // shared name.
        val pinCode = parametersHolder.component1<ReplaceCardConfirmPinCodeFragmentArgs>().pinCode
        return ConfirmPinCodeViewModel(
            pinCode = pinCode,
            pinCodeValidator = scope.get()
        )
    }
}
