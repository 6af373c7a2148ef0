/*
 * Builds the add-voucher view model for Koin with a user repository resolved from the scope;
 * parameters unused.
 */
package com.cyrelio.di

import com.cyrelio.ui.account.vouchers.addVoucher.VoucherViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VoucherViewModelFactory : (Scope, ParametersHolder) -> VoucherViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = VoucherViewModel(
        userRepository = scope.get()
    )
}
