/*
 * Koin factory function that builds a RoadTripsViewModel from four repositories resolved from the
 * scope: booking, user, registration and configuration, in that constructor order. No injection
 * parameters are read, and resolution fails if any definition is missing.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.roadTrips.RoadTripsViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object RoadTripsViewModelFactory : (Scope, a_2) -> RoadTripsViewModel {

    override fun invoke(scope: Scope, it: a_2): RoadTripsViewModel {
        return RoadTripsViewModel(scope.get(BookingRepository::class, null, null), scope.get(UserRepository::class, null, null), scope.get(RegistrationRepository::class, null, null), scope.get(ConfigurationRepository::class, null, null))
    }
}
