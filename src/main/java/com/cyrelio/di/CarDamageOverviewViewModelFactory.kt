/*
 * Koin factory function that builds a CarDamageOverviewViewModel, taking its BookingRepository
 * from the scope passed in and ignoring any parameters.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.ui.driveMode.damage.overview.CarDamageOverviewViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object CarDamageOverviewViewModelFactory : (Scope, a_2) -> CarDamageOverviewViewModel {

    override fun invoke(scope: Scope, it: a_2): CarDamageOverviewViewModel {
        // If no BookingRepository definition is reachable from this scope, Koin throws instead of
        // returning a view model.
        return CarDamageOverviewViewModel(scope.get(BookingRepository::class, null, null))
    }
}
