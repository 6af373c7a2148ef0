/*
 * Builds the booking-extension confirmation view model for Koin from a caller-supplied booking
 * plus a scope-resolved booking repository.
 */
package com.cyrelio.di

import com.cyrelio.ui.driveMode.extend.confirmation.ExtendBookingConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtendBookingConfirmationViewModelFactory : (Scope, ParametersHolder) -> ExtendBookingConfirmationViewModel {
    /**
     * Callers must pass the booking when requesting this view model, since it comes only from the
     * parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ExtendBookingConfirmationViewModel(
        // the booking is the first definition parameter
        extendedBooking = params.component1(),
        bookingRepository = scope.get()
    )
}
