/*
 * Fetches, once at creation, the damages of the selected booking's car and exposes them as
 * carDamages, which is an empty list until the fetch succeeds.
 */
package com.cyrelio.ui.driveMode.damage.overview

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class CarDamageOverviewViewModel(
    val bookingRepository: BookingRepository
) : BaseViewModel() {
    var carDamages: List<CarDamage> by NotifyingProperty(emptyList())

    init {
        runAsync {
            try {
                val selectedCar = bookingRepository.getSelectedBooking().car
                carDamages = bookingRepository
                    .getCarDamages(selectedCar)
            } catch (ex: Exception) {
                // Any failure, including one from getSelectedBooking, leaves carDamages empty.
                postException(ex)
            }
        }
    }
}
