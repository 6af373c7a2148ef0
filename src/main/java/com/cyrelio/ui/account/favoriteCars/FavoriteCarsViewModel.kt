/*
 * Holds the favorite-car list and a loading flag for the fragment, filled from CarRepository. Both
 * public operations run through runAsync, set loading around a repository call, and hand failures
 * to postException instead of throwing.
 */
package com.cyrelio.ui.account.favoriteCars

import com.cyrelio.repository.car.CarRepository
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class FavoriteCarsViewModel(private val carRepository: CarRepository) :
    BaseViewModel() {
    var isLoading by NotifyingProperty(false)
    var favoriteCars by NotifyingProperty<List<Car>>(listOf())

    // Its own JVM name, apart from the isLoading setter's setLoading.
    @JvmName("updateLoading")
    private fun setLoading(value: Boolean) {
        isLoading = value
    }

    fun loadFavoriteCars() {
        runAsync {
            setLoading(true)
            try {
                favoriteCars = carRepository.getFavoriteCars()
            } catch (e: Exception) {
                postException(e)
            }

            // Placed after the try/catch so loading ends whether the call succeeded or failed.
            setLoading(false)
        }
    }

    fun deleteFavoriteLocation(item: Car) {
        runAsync {
            setLoading(true)
            try {
                // If this throws, the filter below is skipped, so the car stays in the list.
                carRepository.setFavorite(item, false)
                // remove item from favorite cars
                favoriteCars = favoriteCars.filter{it != item}
            } catch (e: Exception) {
                postException(e)
            }
            setLoading(false)
        }
    }
}
