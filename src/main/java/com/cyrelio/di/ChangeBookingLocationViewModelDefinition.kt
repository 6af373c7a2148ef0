/*
 * Builds the view model that confirms a changed booking location from the updated booking in the
 * navigation args and one dependency from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationConfirmationFragmentArgs
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChangeBookingLocationViewModelDefinition : (Scope, ParametersHolder) -> ChangeBookingLocationViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangeBookingLocationViewModel {
        // Only the args' first component is taken; any further args properties are ignored.
        val (updatedBooking) = parametersHolder.component1<ChangeBookingLocationConfirmationFragmentArgs>()
        return ChangeBookingLocationViewModel(
            updatedBooking,
            scope.get()
        )
    }
}
