/*
 * Fetches the image bytes for one car damage in the background, only when that damage has an image
 * id, and exposes the bytes and a loading flag through NotifyingProperty delegates.
 */
package com.cyrelio.ui.driveMode.damage.overview

import com.cyrelio.repository.car.CarRepository
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class ExistingCarDamageViewModel(
    val carDamage: CarDamage,
    private val carRepository: CarRepository
) : BaseViewModel() {

    var imageData: ByteArray? by NotifyingProperty(null)

    var isLoading by NotifyingProperty(false)

    init {
        if (carDamage.imageId != null) {
            runAsync {
                isLoading = true
                try {
                    imageData = carRepository.getCarImageDataById(carDamage.imageId!!)
                } catch (ex: Exception) {
                    postException(ex)
                }
                // Runs after both success and a caught failure, so the flag is cleared either way;
                // on failure imageData stays null.
                isLoading = false
            }
        }
    }

}
