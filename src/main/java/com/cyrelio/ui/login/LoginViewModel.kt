package com.cyrelio.ui.login

import com.cyrelio.repository.authorization.AuthorizationRepository
import com.cyrelio.repository.configuration.ConfigurationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import extensions.isAnyOf
import extensions.onUserLoggedIn

class LoginViewModel(
    private val userRepository: UserRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel() {

    var username by NotifyingProperty("")
    var password by NotifyingProperty("")
    var isLoginFailedAtSomePoint by NotifyingProperty(false)
    var isLoading by NotifyingProperty(false)

    val loginEvents = SingleLiveEvent<Unit>()
    val navigateToHome = SingleLiveEvent<Unit>()
    val navigateToSetup = SingleLiveEvent<Unit>()
    val navigateToInvitation = SingleLiveEvent<Unit>()

    private fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Logs in, then fetches the user; an exception from either propagates to the caller and no
     * navigation event fires.
     */
    suspend fun onRecaptchaVerified(recaptchaToken: String) {
        setLoading(true)
        val self = try {
            authorizationRepository.login(username, password, recaptchaToken)
            userRepository.fetchUser()
        } finally {
            setLoading(false)
        }
        // Runs only once both calls have succeeded.
        onUserLoggedIn(self.id)
        // Only one event fires; an invited or incomplete driver status wins over
        // mustChangePassword.
        if (self.driverStatuses.isAnyOf(Driver.Status.INVITED, Driver.Status.INCOMPLETE)) navigateToInvitation.value =
            null
        else if (self.mustChangePassword) navigateToHome.value = null
        else navigateToSetup.value = null
    }
}
