/*
 * Creates an EndBookingViewModel from the booking id in EndBookingFragmentArgs and two
 * dependencies resolved from the scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.driveMode.end.EndBookingFragmentArgs
import com.cyrelio.ui.driveMode.end.EndBookingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EndBookingViewModelDefinition {
    /**
     * The args must be the first Koin parameter; each scope.get() resolves by the type of its
     * constructor slot.
     */
    val instance = { scope: Scope, parametersHolder: ParametersHolder ->
        val args: EndBookingFragmentArgs = parametersHolder.component1()
        EndBookingViewModel(
            args.bookingId,
            scope.get(),
            scope.get()
        )
    }
}
