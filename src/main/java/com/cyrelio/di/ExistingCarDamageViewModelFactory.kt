/*
 * Koin factory function that builds an ExistingCarDamageViewModel for one CarDamage passed as a
 * parameter, together with a CarRepository from the scope.
 */
package com.cyrelio.di

import com.cyrelio.repository.car.CarRepository
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.ui.driveMode.damage.overview.ExistingCarDamageViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object ExistingCarDamageViewModelFactory : (Scope, a_2) -> ExistingCarDamageViewModel {

    override fun invoke(scope: Scope, it: a_2): ExistingCarDamageViewModel {
        // The CarDamage must be the first injected parameter, or the cast inside component1 fails.
        return ExistingCarDamageViewModel(it.component1<CarDamage>(), scope.get(CarRepository::class, null, null))
    }
}
