/*
 * Builds the extension-unavailable view model for Koin: the first argument comes from the caller's
 * parameters, the other two from the scope by slot type.
 */
package com.cyrelio.di

import com.cyrelio.ui.driveMode.extend.unavailable.ExtendBookingUnavailableViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtendBookingUnavailableViewModelFactory : (Scope, ParametersHolder) -> ExtendBookingUnavailableViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ExtendBookingUnavailableViewModel(
        // the booking is the first definition parameter
        params.component1(),
        scope.get(),
        scope.get()
    )
}
