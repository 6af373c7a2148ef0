/*
 * Fetches the damage areas for the car of the selected booking in the background when created, and
 * holds a selected area and UV coordinate through NotifyingProperty delegates, both starting as
 * null.
 */
package com.cyrelio.ui.driveMode.damage.reportNewDamage

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.CarDamageArea
import com.cyrelio.sharedmodels.booking.UvCoordinate
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class ReportNewCarDamageViewModel(val bookingRepository: BookingRepository) : BaseViewModel() {

    var selectedDamageArea: CarDamageArea? by NotifyingProperty(null)

    var selectedDamageCoordinate: UvCoordinate? by NotifyingProperty(null)

    var carDamageAreas: List<CarDamageArea> by NotifyingProperty(emptyList())

    init {
        runAsync {
            try {
                // The car comes from the selected booking, which is read first because the area
                // request needs it.
                val car = bookingRepository.getSelectedBooking().car
                carDamageAreas = bookingRepository.getCarDamageAreas(car)
            } catch (ex: Exception) {
                postException(ex)
            }
        }
    }

}
