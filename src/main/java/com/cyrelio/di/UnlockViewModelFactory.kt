/*
 * Koin factory function that builds an UnlockViewModel, passing it the BookingRepository resolved
 * from the scope and ignoring any parameters.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.ui.driveMode.unlock.UnlockViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object UnlockViewModelFactory : (Scope, a_2) -> UnlockViewModel {

    override fun invoke(scope: Scope, it: a_2): UnlockViewModel {
        return UnlockViewModel(scope.get(BookingRepository::class, null, null))
    }
}
