package com.cyrelio.ui.booking.changeBookingLocation

import android.util.Log
import app.mapper.ModelMapper
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.CarClass
import com.cyrelio.sharedmodels.CarUsage
import com.cyrelio.sharedmodels.booking.Booking
import app.booking.CarPrices
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ChangeBookingLocationCarDetailsViewModel(
    val car: Car,
    private val originalBooking: Booking,
    val userRepository: UserRepository,
    private val bookingRepository: BookingRepository,
    private val carRepository: CarRepository
) : BaseViewModel() {

    var carPrices : CarPrices? by NotifyingProperty<CarPrices?>(null)
    var isLoadingCarPrices : Boolean by NotifyingProperty(false)
    /**
     * Seeded from car once. Toggling updates only this property, not car.isFavorite.
     */
    var isFavorite : Boolean by NotifyingProperty(car.isFavorite)

    var isLoadingCarUsage : Boolean by NotifyingProperty(false)
    var carUsage : CarUsage? by NotifyingProperty(null)

    val oneShotEvents = SingleLiveEvent<Unit>()

    /**
     * The two loads run independently. Usage loads only for electric cars and prices only for
     * members (users with a current subscription, by which prices are keyed), so either value may
     * stay null.
     */
    init {
        if(isElectricCar())
            runAsync {
                loadCarUsage()
            }
        if(isMember()) {
            runAsync {
                loadCarPrices()
            }
        }
    }

    private suspend fun loadCarPrices() {
        isLoadingCarPrices = true

        try {
            val carPrices = bookingRepository.getPricesForCar(car)
            this.carPrices = carPrices
        }
        catch(e: Exception) {
            Log.e(javaClass.simpleName, "", e)
        }

        // Cleared whether or not the fetch threw. A failure is only logged and leaves carPrices
        // null, so the UI sees "not loading, no prices".
        isLoadingCarPrices = false
    }

    private suspend fun loadCarUsage() {
        isLoadingCarUsage = true

        try {
            val carUsage = carRepository.getCarUsage(car.id)
            this.carUsage = carUsage
        }
        catch(e: Exception) {
            Log.e(javaClass.simpleName, "", e)
        }

        // Same as for prices: cleared even on failure, leaving carUsage null.
        isLoadingCarUsage = false
    }

    fun onToggleFavoriteSelected() {
        val newFavorite = isFavorite.not()
        runAsync {
            try {
                carRepository.setFavorite(car, newFavorite)

                // Set to the sent value only after setFavorite returns. If it throws, the flag
                // keeps its old value and the error goes to postException.
                isFavorite = newFavorite
            }
            catch(e: Exception) {
                postException(e)
            }
        }
    }


    fun onConfirmSelected() = oneShotEvents.call()

    fun isElectricCar() : Boolean {
        return car.carClass == CarClass.ELECTRIC
    }

    fun isMember():Boolean {
        return userRepository.getUser().currentSubscription != null
    }


    // Copy of the original booking with this car set on it
    fun buildBookingForCar(): Booking {
        val shallowCopy = Booking.copy(originalBooking, 0L, 0L, car, null, null, 511 and 16.inv())

        return shallowCopy
    }


    companion object {
        val defaultDuration = ModelMapper.decodeDuration(ModelMapper.hoursToDuration(4))
    }
}
