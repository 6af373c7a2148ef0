/*
 * View model for the booking confirmation screen that loads parking information for the booked
 * car's location and can open an in-app review prompt. getParkingInfo raises isLoading around the
 * repository call, delivers the result once through parkingInfo and hands failures to
 * postException.
 */
package com.cyrelio.ui.booking.createBooking

import android.app.Activity
import com.cyrelio.AppReviewManager
import com.cyrelio.sharedmodels.ParkingInformation
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.sharedmodels.booking.Booking
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class CreateBookingConfirmationViewModel(
    val booking: Booking,
    private val carRepository: CarRepository,
    private val appReviewManager: AppReviewManager,
) : BaseViewModel() {
    var isLoading by NotifyingProperty(false)

    val parkingInfo: SingleLiveEvent<ParkingInformation> = SingleLiveEvent()

    fun getParkingInfo() =
        runAsync {
            isLoading = true
            try {
                val info = carRepository.getParkingInfo(booking.car.location.id)

                parkingInfo.value = info
            } catch (e: Exception) {
                postException(e)
            }
            // Placed after the try/catch so loading is cleared both after success and after a
            // caught exception.
            isLoading = false
        }

    fun requestAppReview(activity: Activity) =
        runAsync {
            appReviewManager.openReviewPrompt(activity, AppReviewManager.AppReviewPrompt.POST_BOOKING)
        }
}
