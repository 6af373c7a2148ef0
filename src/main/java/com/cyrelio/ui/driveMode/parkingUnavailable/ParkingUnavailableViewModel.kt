/*
 * Loads the parking area text for the selected booking's car once, when the view model is created,
 * and exposes it together with a loading flag as notifying properties.
 */
package com.cyrelio.ui.driveMode.parkingUnavailable

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class ParkingUnavailableViewModel(
    private val bookingRepository: BookingRepository,
    val userRepository: UserRepository,
    private val carRepository: CarRepository
) : BaseViewModel() {

    var isLoading by NotifyingProperty(false)
    var areaInfo by NotifyingProperty<String?>(null)

    init {
        runAsync {
            isLoading = true
            try {
                val parking = carRepository.getParkingInfo(bookingRepository.getSelectedBooking().car.location.id)
                // A null or blank area leaves areaInfo at null, so observers only ever receive a
                // usable text.
                if (!parking.area.isNullOrBlank()) areaInfo = parking.area
            } catch (e: Exception) {
                // Errors are ignored; the area info then stays unset
            }
            // This runs after the try block, so the loading flag is cleared whether the lookup
            // succeeded or failed.
            isLoading = false
        }
    }
}
