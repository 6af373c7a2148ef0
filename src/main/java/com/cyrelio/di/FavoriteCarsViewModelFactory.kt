/*
 * Builds the favorite-cars view model for Koin, giving it a car repository resolved from the
 * scope; parameters are unused.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.favoriteCars.FavoriteCarsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoriteCarsViewModelFactory : (Scope, ParametersHolder) -> FavoriteCarsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = FavoriteCarsViewModel(
        carRepository = scope.get()
    )
}
