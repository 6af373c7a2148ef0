package com.cyrelio.ui.driveMode.unlock

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.StateDelegate

class UnlockViewModel(
    private val bookingRepository: BookingRepository,
) : BaseViewModel() {

    var isLoading by StateDelegate(false)

    val unlockEvents = SingleLiveEvent<Unit>()

    /**
     * Unlocks the currently selected booking. A call that succeeds sends one event on unlockEvents;
     * a refused one only ends the loading state, so the driver can try again.
     */
    fun unlockCar() {
        runAsync {
            isLoading = true
            try {
                bookingRepository.unlockCar(bookingRepository.getSelectedBooking().bookingId)
                unlockEvents.value = null
            } finally {
                isLoading = false
            }
        }
    }
}
