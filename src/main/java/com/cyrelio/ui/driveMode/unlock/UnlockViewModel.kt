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
     * Unlocks the currently selected booking. Each call sends one event on unlockEvents.
     */
    fun unlockCar() {
        runAsync {
            isLoading = true
            try {
                bookingRepository.unlockCar(bookingRepository.getSelectedBooking().bookingId)
            } finally {
                // The event is emitted whether or not the unlock call succeeded
                unlockEvents.value = null
            }
            isLoading = false
        }
    }
}
