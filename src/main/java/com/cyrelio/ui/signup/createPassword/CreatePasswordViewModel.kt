package com.cyrelio.ui.signup.createPassword

import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class CreatePasswordViewModel(
    private val registrationRepository: RegistrationRepository
) : BaseViewModel() {
    var password by NotifyingProperty("")
    var confirmPassword by NotifyingProperty("")

    /**
     * Holds the password sent when continue is tapped.
     */
    val continueEvent = SingleLiveEvent<String>()

    /**
     * This is an exact, case-sensitive comparison. Two empty fields count as matching.
     */
    fun passwordsMatch(): Boolean {
        return password == confirmPassword
    }

}
