/*
 * Koin factory function that creates a new SelectedPlaceViewModel on each call, with no
 * constructor arguments and no use of scope or parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.search.SelectedPlaceViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object SelectedPlaceViewModelFactory : (Scope, a_2) -> SelectedPlaceViewModel {

    override fun invoke(scope: Scope, it: a_2): SelectedPlaceViewModel {
        return SelectedPlaceViewModel()
    }
}
