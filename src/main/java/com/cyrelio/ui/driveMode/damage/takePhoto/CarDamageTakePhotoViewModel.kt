/*
 * Holds the damage area, type, optional description and captured photo, and on confirmation
 * reports them to the booking repository for the selected booking. The confirmed event fires only
 * when the report returns without throwing, and any exception goes to postException instead.
 */
package com.cyrelio.ui.driveMode.damage.takePhoto

import android.graphics.Bitmap
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.CarDamage
import com.cyrelio.sharedmodels.booking.CarDamageArea
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

internal class CarDamageTakePhotoViewModel(
    val carDamageArea: CarDamageArea,
    val carDamageType: CarDamage.Type,
    val description: String?,
    val bookingRepository: BookingRepository
) : BaseViewModel() {
    var photo by NotifyingProperty<Bitmap?>(null)

    var isLoading by NotifyingProperty(false)

    val confirmed = SingleLiveEvent<Unit>()

    /**
     * photo must be set before this runs, and isLoading is cleared whether the report succeeds or
     * fails.
     */
    suspend fun onConfirmSelected() {
        isLoading = true

        try {
            bookingRepository.reportCarDamage(
                carDamageArea,
                carDamageType,
                description,
                photo!!,
                bookingRepository.getSelectedBooking()
            )

            confirmed.value = null
        } catch (e: Exception) {
            postException(e)
        }

        isLoading = false
    }
}
