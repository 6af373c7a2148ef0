/*
 * Locks the car for the selected booking, wraps the request in the isLoading flag, and reports
 * success through one-shot navigation events that the lock screen observes.
 */
package com.cyrelio.ui.driveMode.lock

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import storage.PreferenceMigrator

class LockViewModel(
    private val bookingRepository: BookingRepository,
    private val userRepository: UserRepository,
    private val sharedPreferencesUtil: PreferenceMigrator,
) : BaseViewModel() {

    var isLoading by NotifyingProperty(false)

    val navigateToConfirmation = SingleLiveEvent<Unit>()
    /**
     * Also raised by the screen's skip button.
     */
    val navigateBack = SingleLiveEvent<Unit>()

    val navigateToDriveMode = SingleLiveEvent<Unit>()

    fun lockCar() {
        runAsync {
            isLoading = true
            try {
                bookingRepository.lockCar(bookingRepository.getSelectedBooking().bookingId)
                // Only a lock that succeeded clears the active booking and shows the confirmation
                sharedPreferencesUtil.activeBookingId = 0
                navigateToConfirmation.value = null
            } finally {
                isLoading = false
            }
        }
    }
}
