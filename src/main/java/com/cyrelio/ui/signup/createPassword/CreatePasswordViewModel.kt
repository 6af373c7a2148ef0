package com.cyrelio.ui.signup.createPassword

import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.Validation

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

    /**
     * A password that meets the rules and matches its confirmation goes on the prospect, and
     * continueEvent carries it on; otherwise nothing happens and the fields show their errors.
     */
    fun onContinueSelected() {
        if (!Validation.Password.isValid(password) || !passwordsMatch()) return
        registrationRepository.prospect = registrationRepository.prospect.copy(password = password)
        continueEvent.value = password
    }

}
