/*
 * Asks the user repository to change the phone number in a background task. While the call runs it
 * sets a loading flag, then posts a one-shot success event or passes the failure to postException.
 */
package com.cyrelio.ui.verification.changePhoneNumber

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class ChangePhoneNumberViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {
    private val loadingState = NotifyingProperty(false)
    var isLoading by loadingState

    val successEvent = SingleLiveEvent<Unit>()

    fun requestChangePhoneNumber() {
        runAsync {
            isLoading = true
            try {
                userRepository.changePhoneNumber()
                successEvent.post(null)
            } catch (e: Exception) {
                postException(e)
            }
            // Runs after either branch because the catch absorbs any Exception.
            isLoading = false
        }
    }
}
