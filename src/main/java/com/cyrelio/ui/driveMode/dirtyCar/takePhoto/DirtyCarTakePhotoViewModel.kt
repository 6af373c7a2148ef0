/*
 * Reports a dirty car for the selected booking from the given cause and the set photo, and signals
 * success through events and failure through postException.
 */
package com.cyrelio.ui.driveMode.dirtyCar.takePhoto

import android.graphics.Bitmap
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.DirtyCarCause
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class DirtyCarTakePhotoViewModel(
    val dirtyCarCause: DirtyCarCause,
    val bookingRepository: BookingRepository
) : BaseViewModel() {
    var photo: Bitmap? by NotifyingProperty(null)

    var isLoading: Boolean by NotifyingProperty(false)

    val events: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Call this only after photo is set. A null photo throws inside the try, so it is posted as an
     * exception and isLoading still returns to false.
     */
    suspend fun onConfirmSelected() {
        isLoading = true

        try {
            bookingRepository.reportDirtyCar(
                dirtyCarCause,
                photo!!,
                bookingRepository.getSelectedBooking()
            )

            events.postValue(null)
        } catch (e: Exception) {
            postException(e)
        }

        isLoading = false
    }
}
