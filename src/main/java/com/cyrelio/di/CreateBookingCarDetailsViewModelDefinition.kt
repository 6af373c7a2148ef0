/*
 * Defines, as a plain function value instead of an object, how Koin builds the booking-creation
 * car details view model from the chosen car, booking interval and four scoped dependencies.
 */
package com.cyrelio.di

import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsFragmentArgs
import com.cyrelio.ui.booking.createBooking.CreateBookingCarDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CreateBookingCarDetailsViewModelDefinition: Function2<Scope, ParametersHolder, CreateBookingCarDetailsViewModel> = { scope, parameters ->
    val (car, bookingInterval) = parameters.component1<CreateBookingCarDetailsFragmentArgs>()
    CreateBookingCarDetailsViewModel(
        car,
        bookingInterval,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
