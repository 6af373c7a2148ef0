/*
 * Keeps the booking it is built with and the favorite flag for that booking's car, loading the
 * flag at construction and flipping it on request. Both repository calls run inside runAsync, and
 * any exception is passed to postException rather than thrown.
 */
package com.cyrelio.ui.booking.pastCarDetails

import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class PastCarDetailsViewModel(
        val booking: Booking,
        val userRepository: UserRepository,
        val carRepository: CarRepository
) : BaseViewModel() {

    var isFavorite by NotifyingProperty(false)

    init {
        loadFavoriteCars()
    }

    private fun loadFavoriteCars() {
        runAsync {
            try {
                // If no favorite car has this booking's car id, the flag is set to false.
                isFavorite = carRepository.getFavoriteCars().firstOrNull { it.id == booking.car.id }?.isFavorite ?: false
            } catch (e: Exception) {
                postException(e)
            }
        }
    }

    fun onToggleFavoriteSelected() {
        // The target value is taken from the flag at the moment of the tap, before runAsync; for
        // example, a current false sends true.
        val newFavorite = !isFavorite
        runAsync {
            try {
                this.carRepository.setFavorite(booking.car, newFavorite)
                // Set to the sent value only after `setFavorite` returns; if it throws, the flag
                // keeps its old value.
                isFavorite = newFavorite
            } catch (e: Exception) {
                postException(e)
            }
        }
    }
}
