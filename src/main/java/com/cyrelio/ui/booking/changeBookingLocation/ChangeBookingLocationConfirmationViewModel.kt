/*
 * Holds the booking being confirmed and sends it to the repository on request. updateBooking
 * raises loadingState, saves the booking and broadcasts the returned result as a
 * BookingUpdatedEvent. It then fires resultEvent, or passes any exception to postException.
 */
package com.cyrelio.ui.booking.changeBookingLocation

import androidx.lifecycle.MutableLiveData
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import app.booking.events.BookingUpdatedEvent
import org.greenrobot.eventbus.EventBus

class ChangeBookingLocationConfirmationViewModel(
    val booking : Booking,
    val bookingRepository: BookingRepository

) : BaseViewModel() {

    var loadingState: Boolean by NotifyingProperty(false)
    /**
     * Uses Unit? so that null can serve as the emitted signal. Observers react to the emission,
     * not to the value.
     */
    val resultEvent = MutableLiveData<Unit?>()

    fun updateBooking() {
        runAsync {
            loadingState = true
            try {
                val bookingResult = bookingRepository.updateBooking(booking.bookingId,booking)
                EventBus.getDefault().post(BookingUpdatedEvent(bookingResult))
                resultEvent.value = null
            }catch (e : Exception){
                postException(e)
            }
            // Runs after both success and a caught exception, so the buttons are re-enabled either
            // way.
            loadingState = false
        }
    }
}
