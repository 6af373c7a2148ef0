/*
 * Builds CreateBookingConfirmationViewModel around a Booking passed directly as the first Koin
 * parameter, and resolves the car repository and app review manager from the scope.
 */
package com.cyrelio.di

import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.booking.createBooking.CreateBookingConfirmationViewModel
import org.koin.core.definition.Definition

val CreateBookingConfirmationViewModelDefinition: Definition<CreateBookingConfirmationViewModel> =
    { (booking: Booking) ->
        CreateBookingConfirmationViewModel(
            booking = booking,
            carRepository = get(),
            appReviewManager = get()
        )
    }
