/*
 * Koin factory function that builds a LockUnlockConfirmationViewModel, taking its only dependency,
 * a BookingRepository, from the scope and ignoring any parameters.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.ui.driveMode.lockUnlockConfirmation.LockUnlockConfirmationViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object LockUnlockConfirmationViewModelFactory : (Scope, a_2) -> LockUnlockConfirmationViewModel {

    override fun invoke(scope: Scope, it: a_2): LockUnlockConfirmationViewModel {
        return LockUnlockConfirmationViewModel(scope.get(BookingRepository::class, null, null))
    }
}
