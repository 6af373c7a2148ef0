/*
 * Holds the car filter being edited and changes it one option at a time. Each method builds a new
 * filter and assigns it to carsFilter, and all but resetFilters then pick an analytics event from
 * the value just stored.
 */
package com.cyrelio.ui.booking.mapList

import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class CarsFilterEditViewModel(carsFilter: CarsFilter, val userRepository: UserRepository) :
    BaseViewModel() {
    var carsFilter: CarsFilter by NotifyingProperty(carsFilter)

    // The changes that no switch listener makes; each event is chosen from the filter as set.

    fun resetFilters() {
        // Goes back to the default CarsFilter and tracks no event.
        carsFilter = CarsFilter()
    }

    fun updateElectricCars(onlyElectric: Boolean) {
        // The filter is replaced by a copy rather than changed in place, so each edit passes
        // through the property delegate's setter.
        carsFilter = carsFilter.copy(onlyElectric = onlyElectric)
        // The event is read from the filter after the assignment, so updateElectricCars(true)
        // tracks BOOKING_FILTERS_ELECTRIC_ONLY_ON.
        analytics.track(if (carsFilter.onlyElectric) TrackingEvent.BOOKING_FILTERS_ELECTRIC_ONLY_ON else TrackingEvent.BOOKING_FILTERS_ELECTRIC_ONLY_OFF)
    }

    /** Excluding a car class reports its event OFF, including it again ON. */
    fun updateCompactCars() {
        // Flips the current flag, so two calls in a row return it to where it started. From false
        // it becomes true and tracks CITY_CAR_OFF.
        carsFilter = carsFilter.copy(excludeCompactCars = !carsFilter.excludeCompactCars)
        analytics.track(if (carsFilter.excludeCompactCars) TrackingEvent.BOOKING_FILTERS_CITY_CAR_OFF else TrackingEvent.BOOKING_FILTERS_CITY_CAR_ON)
    }

    fun updateMidsizeCars() {
        carsFilter = carsFilter.copy(excludeMidsizeCars = !carsFilter.excludeMidsizeCars)
        analytics.track(if (carsFilter.excludeMidsizeCars) TrackingEvent.BOOKING_FILTERS_STATION_CAR_OFF else TrackingEvent.BOOKING_FILTERS_STATION_CAR_ON)
    }

    fun updateVans() {
        carsFilter = carsFilter.copy(excludeVans = !carsFilter.excludeVans)
        analytics.track(if (carsFilter.excludeVans) TrackingEvent.BOOKING_FILTERS_VAN_CAR_OFF else TrackingEvent.BOOKING_FILTERS_VAN_CAR_ON)
    }
}
