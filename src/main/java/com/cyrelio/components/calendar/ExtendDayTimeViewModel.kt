/*
 * Backs a screen for extending a booking's end: it holds the booking, a proposed end time and the
 * car's availability. Construction starts an asynchronous load that fetches the car's availability
 * from the repository and stores it with the booking's own interval passed to withoutInterval.
 */
package com.cyrelio.components.calendar

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.Booking
import app.booking.CarAvailabilityEntity
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import java.time.Instant

class ExtendDayTimeViewModel(
    val booking: Booking,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    /**
     * The proposed end time; it starts at the booking's current end.
     */
    var newBookingEndTime: Instant by NotifyingProperty(booking.interval.end)
    /**
     * Stays null until the load started in init completes, and stays null if that load fails.
     */
    var carAvailability: CarAvailabilityEntity? by NotifyingProperty<CarAvailabilityEntity?>(null)

    init {
        runAsync {
            try {
                updateCarAvailability()
            } catch (e: Exception) {
                // A failed lookup is passed to postException instead of being thrown, leaving
                // carAvailability unchanged.
                postException(e)
            }
        }
    }

    private suspend fun updateCarAvailability() {
        val car = booking.car
        val carAvailability = bookingRepository.getCarAvailability(car)
        // Only the repository result after withoutInterval is stored, never the raw availability.
        this.carAvailability = carAvailability.withoutInterval(
            booking.interval
        )
    }
}
