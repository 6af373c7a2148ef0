/*
 * Builds the forgot-PIN view model for Koin, resolving both booking and user repositories from the
 * scope by argument type.
 */
package com.cyrelio.di

import com.cyrelio.ui.driveMode.forgotPinCode.ForgotPinCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPinCodeViewModelFactory : (Scope, ParametersHolder) -> ForgotPinCodeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ForgotPinCodeViewModel(
        bookingRepository = scope.get(),
        userRepository = scope.get()
    )
}
