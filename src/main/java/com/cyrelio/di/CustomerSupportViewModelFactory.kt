/*
 * Koin factory function that builds a DamageCustomerSupportViewModel, even though the object's
 * name leaves out "Damage". It takes a BookingRepository and a UserRepository, both resolved from
 * the scope.
 */
package com.cyrelio.di

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.driveMode.damage.customerSupport.DamageCustomerSupportViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object CustomerSupportViewModelFactory : (Scope, a_2) -> DamageCustomerSupportViewModel {

    override fun invoke(scope: Scope, it: a_2): DamageCustomerSupportViewModel {
        return DamageCustomerSupportViewModel(scope.get(BookingRepository::class, null, null), scope.get(UserRepository::class, null, null))
    }
}
