package com.cyrelio.ui.driveMode.extend.confirmation

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.TriggerViewModel

class ExtendBookingConfirmationViewModel
    (
    private val extendedBooking: Booking,
    private val bookingRepository: BookingRepository,
    private val updateEvent: TriggerViewModel
) : BaseViewModel() {
    suspend fun extendBooking() {
        try {
            val bookingProgress = bookingRepository.getSelectedBooking()
            bookingRepository.updateBooking(bookingProgress.bookingId ,extendedBooking)
        } catch (exception: Exception) {
            postException(exception)
            // Return early so the trigger below fires only after the booking update succeeded.
            return
        }

        // Own try block: the booking is already updated here, so a trigger failure is only posted.
        try {
            updateEvent.setValue(null)
        } catch (exception: Exception){
            postException(exception)
        }

    }
}
