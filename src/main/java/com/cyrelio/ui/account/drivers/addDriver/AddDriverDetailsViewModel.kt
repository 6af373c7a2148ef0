/*
 * Collects the new driver's name parts and email and submits them through
 * userRepository.addDriver. If the current driver has otpRequired, onContinueSelected posts
 * continueEvent so the UI can gather a code and pass it to proceed. Otherwise it calls
 * proceed(null) at once.
 */
package com.cyrelio.ui.account.drivers.addDriver

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class AddDriverDetailsViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {

  var firstName: String by NotifyingProperty("")
  var lastNamePrefix: String by NotifyingProperty("")
  var lastName: String by NotifyingProperty("")
  var email: String by NotifyingProperty("")
  var isLoading: Boolean by NotifyingProperty(false)

  val addedDriverIdEvent = SingleLiveEvent<String>()
  val continueEvent = SingleLiveEvent<Unit>()

  fun onContinueSelected() {
    runAsync {
      val driver = userRepository.getCurrentDriver()
      if (driver.otpRequired) {
        continueEvent.post(null)
      } else {
        proceed(null)
      }
    }
  }

  fun proceed(verificationCode: String?) {
    runAsync {
      isLoading = true
      try {
        val addedDriver = userRepository.addDriver(
            firstName = firstName,
            lastNamePrefix = lastNamePrefix,
            lastName = lastName,
            email = email,
            otpCode = verificationCode
        )
        // On success the event carries the added driver's full name, not an id.
        addedDriverIdEvent.post(addedDriver.driver.fullName())
      } catch (e: Exception) {
        postException(e)
      }
      // This line is reached both after success and after a caught Exception, so the loading flag
      // clears in either case.
      isLoading = false
    }
  }
}
