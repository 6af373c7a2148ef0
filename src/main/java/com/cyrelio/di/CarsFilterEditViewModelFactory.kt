/*
 * Koin factory function that builds a CarsFilterEditViewModel from a filter passed in at injection
 * time and a UserRepository taken from the scope.
 */
package com.cyrelio.di

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.booking.mapList.CarsFilter
import com.cyrelio.ui.booking.mapList.CarsFilterEditViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object CarsFilterEditViewModelFactory : (Scope, a_2) -> CarsFilterEditViewModel {

    override fun invoke(scope: Scope, it: a_2): CarsFilterEditViewModel {
        // component1 casts the first parameter to CarsFilter, so callers must pass the filter
        // first; a missing or mistyped value makes resolution fail.
        return CarsFilterEditViewModel(it.component1<CarsFilter>(), scope.get(UserRepository::class, null, null))
    }
}
