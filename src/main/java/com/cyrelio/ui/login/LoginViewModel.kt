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
    val configurationRepository: ConfigurationRepository
) : BaseViewModel() {

    var username by NotifyingProperty("")
    var password by NotifyingProperty("")
    var isLoginFailedAtSomePoint by NotifyingProperty(false)
    var isLoading by NotifyingProperty(false)

    val loginEvents = SingleLiveEvent<Unit>()
    val navigateToHome = SingleLiveEvent<Unit>()
    val navigateToSetup = SingleLiveEvent<Unit>()
    val navigateToInvitation = SingleLiveEvent<Unit>()

    // The names the login screen observes these events by: a login request that waits for the
    // reCAPTCHA check, the main menu, a forced password reset and the invited-driver welcome.
    val observeLoginEvents get() = loginEvents
    val observeHomeEvents get() = navigateToSetup
    val observeResetPasswordEvents get() = navigateToHome
    val observeSetEvents get() = navigateToInvitation

    private fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Logs in, then fetches the user; an exception from either is posted as the view model's
     * error, marks the form as failed once, and no navigation event fires.
     */
    fun onRecaptchaVerified(recaptchaToken: String) = runAsync {
        setLoading(true)
        val self = try {
            authorizationRepository.login(username, password, recaptchaToken)
            userRepository.fetchUser()
        } catch (e: Exception) {
            isLoginFailedAtSomePoint = true
            throw e
        } finally {
            setLoading(false)
        }
        // Runs only once both calls have succeeded.
        onUserLoggedIn(self.userId)
        // Only one event fires; an invited or incomplete driver status wins over
        // mustChangePassword.
        if (self.driverStatuses.isAnyOf(Driver.Status.INVITED, Driver.Status.INCOMPLETE)) navigateToInvitation.value =
            null
        else if (self.mustChangePassword) navigateToHome.value = null
        else navigateToSetup.value = null
    }
}
