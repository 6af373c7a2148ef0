/*
 * Koin factory function that builds a LockViewModel from three scope-resolved dependencies: the
 * booking repository, the user repository and PreferenceMigrator, in that constructor order. It
 * uses no parameters.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.driveMode.lock.LockViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import storage.PreferenceMigrator

internal object LockViewModelFactory : (Scope, a_2) -> LockViewModel {

    override fun invoke(scope: Scope, it: a_2): LockViewModel {
        return LockViewModel(scope.get(BookingRepository::class, null, null), scope.get(UserRepository::class, null, null), scope.get<PreferenceMigrator>(PreferenceMigrator::class, null, null))
    }
}
