/*
 * Holds the state for changing a booking's location: the edited booking, a loading flag backed by
 * a state delegate, and a one-shot event for signalling the result.
 */
package com.cyrelio.ui.booking.changeBookingLocation

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.StateDelegate

class ChangeBookingLocationViewModel(
    val updatedBooking: Booking,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    private val loadingState = StateDelegate(false)
    var isLoading by loadingState

    val resultEvent = SingleLiveEvent<Unit>()
}
