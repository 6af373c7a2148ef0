/*
 * Koin factory function that builds a DriveModeDeciderViewModel from a Booking supplied at
 * injection time. The PreferenceMigrator and BookingRepository come from the scope.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.driveMode.decider.DriveModeDeciderViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import storage.PreferenceMigrator

internal object DriveModeDeciderViewModelFactory : (Scope, a_2) -> DriveModeDeciderViewModel {

    override fun invoke(scope: Scope, it: a_2): DriveModeDeciderViewModel {
        // The Booking must be the first injected parameter, since component1 casts that position.
        val booking: Booking = it.component1()
        val preferenceMigrator: PreferenceMigrator = scope.get(PreferenceMigrator::class, null, null)
        val repository: BookingRepository = scope.get(BookingRepository::class, null, null)
        // Dependencies are resolved in a different order from the one the constructor takes:
        // booking, repository, then migrator.
        return DriveModeDeciderViewModel(booking, repository, preferenceMigrator)
    }
}
