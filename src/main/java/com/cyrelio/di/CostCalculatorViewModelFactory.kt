/*
 * Koin factory function that builds a CostCalculatorViewModel from navigation arguments plus four
 * collaborators. The arguments come from the parameters holder and the booking, user and
 * travel-information repositories and the LocationManager come from the scope.
 */
package com.cyrelio.di

import com.cyrelio.LocationManager
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.travelInformation.TravelInformationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.booking.costCalculator.CostCalculatorFragmentArgs
import com.cyrelio.ui.booking.costCalculator.CostCalculatorViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object CostCalculatorViewModelFactory : (Scope, a_2) -> CostCalculatorViewModel {

    override fun invoke(scope: Scope, it: a_2): CostCalculatorViewModel {
        // The first injected parameter must be a CostCalculatorFragmentArgs, or the cast inside
        // component1 fails.
        val params: CostCalculatorFragmentArgs = it.component1()
        // Only car and tripInterval are read from the args, and the collaborators are resolved in
        // constructor order.
        return CostCalculatorViewModel(params.car, params.tripInterval, scope.get(BookingRepository::class, null, null), scope.get(UserRepository::class, null, null), scope.get(TravelInformationRepository::class, null, null), scope.get(LocationManager::class, null, null))
    }
}
