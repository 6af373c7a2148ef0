/*
 * Koin factory function that creates a new CarsFilterViewModel on each call, with no constructor
 * arguments and no use of scope or parameters.
 */
package com.cyrelio.di

import com.cyrelio.ui.booking.mapList.CarsFilterViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object CarsFilterViewModelFactory : (Scope, a_2) -> CarsFilterViewModel {

    override fun invoke(scope: Scope, it: a_2): CarsFilterViewModel {
        return CarsFilterViewModel()
    }
}
