/*
 * Koin factory function that builds a ReportNewCarDamageViewModel, taking its BookingRepository
 * from the scope passed in and ignoring any parameters.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.ui.driveMode.damage.reportNewDamage.ReportNewCarDamageViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object ReportNewCarDamageViewModelFactory : (Scope, a_2) -> ReportNewCarDamageViewModel {

    override fun invoke(scope: Scope, it: a_2): ReportNewCarDamageViewModel {
        return ReportNewCarDamageViewModel(scope.get(BookingRepository::class, null, null))
    }
}
