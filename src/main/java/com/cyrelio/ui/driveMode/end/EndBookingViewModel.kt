/*
 * Loads end-of-booking details as soon as the view model is created and ends the booking when the
 * user confirms. Both calls go through bookingRepository inside runAsync, and any failure is
 * handed to postException. isLoading tracks the end request, and confirmedEvent fires only after
 * the booking has actually ended.
 */
package com.cyrelio.ui.driveMode.end

import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.sharedmodels.booking.EndBookingInfo
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import java.net.URL
import deeplink.DeeplinkRepository

class EndBookingViewModel(
    bookingId: Int,
    private val bookingRepository: BookingRepository,
    val deeplinkRepository: DeeplinkRepository
) : BaseViewModel() {

    private val isLoadingProp = NotifyingProperty(false)
    var isLoading by isLoadingProp
    private val endBookingInfoProp = NotifyingProperty<EndBookingInfo?>(null)
    var endBookingInfo by endBookingInfoProp
        private set

    /**
     * An id of 0 means "use the selected booking": 0 becomes getSelectedBooking().bookingId, while
     * 42 stays 42.
     */
    val bookingId = if (bookingId == 0) bookingRepository.getSelectedBooking().bookingId else bookingId
    var endBookingUrl: URL? = null
    val confirmedEvent = SingleLiveEvent<Unit>()

    init {
        runAsync {
            getEndBookingInfo()
        }
    }

    /**
     * Returns "0" before the info loads or when any link in the chain is null.
     */
    fun getDiscountText() = endBookingInfo?.allowedOperations?.timeDiscount?.text ?: "0"

    private suspend fun getEndBookingInfo() {
        try {
            val info = bookingRepository.getEndBookingInfo(bookingId.toString())
            endBookingUrl = info?.carImageUrl
            endBookingInfo = info
        } catch (e: Exception) {
            postException(e)
        }
    }

    fun onConfirmSelected() {
        runAsync {
            isLoading = true
            try {
                bookingRepository.endBooking(bookingId)
                // Reached only if endBooking returned without throwing, so observers never see a
                // confirmation for a failed end.
                confirmedEvent.value = null
            } catch (e: Exception) {
                postException(e)
            }
            // Runs after success and after a caught exception alike, so the loading flag is always
            // cleared.
            isLoading = false
        }
    }
}
