/*
 * Acts as a screen with an empty layout that only chooses where booking creation starts,
 * navigating onward as soon as its view is created.
 */
package com.cyrelio.ui.booking

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import bookingflow.BookingFlowArgs
import com.cyrelio.R
import com.cyrelio.ui.BaseFragment
import com.cyrelio.ui.booking.createBooking.ToCreateBookingCarDetails
import com.cyrelio.ui.roadTrips.ToBookingFlow
import extensions.navigate

class CreateBookingFlowDecider: BaseFragment(R.layout.layout_empty) {
    private val args by navArgs<BookingFlowArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val car = args.car
        val roadTrip = args.roadTrip

        // Without a car, the road trip argument goes to the general booking flow; with a car, its
        // details screen opens directly and the other two arguments are passed as null.
        if (car == null)
            navigate(ToBookingFlow(roadTrip))
        else
            navigate(ToCreateBookingCarDetails(car, null, null))
    }
}
