/*
 * Fetches the fuel card PIN for the selected booking once, as the view model is created, and
 * exposes it with a loading flag; any failure is passed to postException.
 */
package com.cyrelio.ui.driveMode.refueling

import com.cyrelio.repository.booking.BookingException
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.StateDelegate
import storage.PreferenceMigrator

class RefuelingViewModel(
    private val bookingRepository: BookingRepository,
    val sharedPreferencesUtil: PreferenceMigrator,
) : BaseViewModel() {

    var pinCode by StateDelegate<String?>(null)

    var isLoading by StateDelegate(false)

    init {
        runAsync {
            isLoading = true

            try {
                val booking = bookingRepository.getSelectedBooking()
                val pinCodeResponse = bookingRepository.getFuelCardPinCode(booking)

                if (pinCodeResponse == null) {
                    // A placeholder of dashes stays shown when the error is posted.
                    this@RefuelingViewModel.pinCode = "----"

                    throw BookingException.MissingTankPinCode.INSTANCE
                }

                // Keeps at most the first four characters of the response's string form, e.g.
                // 123456 becomes "1234" and 12 stays "12".
                this@RefuelingViewModel.pinCode = pinCodeResponse.toString().take(4)
            } catch (exception: Exception) {
                postException(exception)
            }

            isLoading = false
        }
    }
}
