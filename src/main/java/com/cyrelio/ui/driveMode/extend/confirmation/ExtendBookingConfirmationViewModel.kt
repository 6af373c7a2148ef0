package com.cyrelio.ui.driveMode.extend.confirmation

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.SingleLiveEvent

class ExtendBookingConfirmationViewModel
    (
    val extendedBooking: Booking,
    val bookingRepository: BookingRepository
) : BaseViewModel() {
    /**
     * The booking is fixed at construction. updateEvent starts empty and carries no payload beyond
     * Unit.
     */
    val updateEvent = SingleLiveEvent<Unit>()

    fun extendBooking() {
        runAsync {
            try {
                val bookingProgress = bookingRepository.getSelectedBooking()
                bookingRepository.updateBooking(bookingProgress.bookingId ,extendedBooking)
            } catch (exception: Exception) {
                postException(exception)
                // Return early so the event below fires only after the booking update succeeded.
                return@runAsync
            }

            // Own try block: the booking is already updated here, so an event failure is only posted.
            try {
                updateEvent.value = null
            } catch (exception: Exception){
                postException(exception)
            }
        }
    }
}
