/*
 * Builds the car details view model for changing a booking's location from the car and booking in
 * the navigation args, plus three dependencies resolved from the Koin scope.
 */
package com.cyrelio.di

import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationCarDetailsFragmentArgs
import com.cyrelio.ui.booking.changeBookingLocation.ChangeBookingLocationCarDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChangeBookingLocationCarDetailsViewModelDefinition : (Scope, ParametersHolder) -> ChangeBookingLocationCarDetailsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangeBookingLocationCarDetailsViewModel {
        // Destructuring is positional: car and booking come from the args' first and second
        // components, whatever their property names are.
        val (car, booking) = parametersHolder.component1<ChangeBookingLocationCarDetailsFragmentArgs>()
        return ChangeBookingLocationCarDetailsViewModel(
            car,
            booking,
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
