/*
 * Builds the card-selection view model for Koin purely from the caller's parameters; nothing is
 * resolved from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.booking.createBooking.selectCard.SelectCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectCardViewModelFactory : (Scope, ParametersHolder) -> SelectCardViewModel {
    /**
     * Callers must pass the card list when requesting this view model, as there is no other
     * source.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SelectCardViewModel(
        // the card list is the first definition parameter
        cards = params.component1()
    )
}
