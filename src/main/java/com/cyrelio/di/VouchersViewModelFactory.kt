/*
 * Builds the vouchers-list view model for Koin with a user repository from the scope; parameters
 * unused.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.vouchers.VouchersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VouchersViewModelFactory : (Scope, ParametersHolder) -> VouchersViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = VouchersViewModel(
        userRepository = scope.get()
    )
}
