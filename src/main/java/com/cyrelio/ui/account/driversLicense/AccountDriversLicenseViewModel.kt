/*
 * Backs a driver's license account screen by exposing state through NotifyingProperty delegates,
 * which only this class can set. Construction loads the country list and then the license status.
 * loadDriver refreshes the license on request. The verification flow runs in two steps:
 * onStartVerificationSelected fetches an SDK token into a one-shot event, and
 * onIxsafenVerificationCompletedSuccessfully reports completion and reloads the status. Each
 * request sets its own loading flag while it runs and sends failures to postException.
 */
package com.cyrelio.ui.account.driversLicense

import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.DriversLicenseStatus
import com.cyrelio.sharedmodels.user.DriversLicense
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import ixsafen.IxsafenToken
import onboarding.CountryOption

class AccountDriversLicenseViewModel(
    private val userRepository: UserRepository,
    private val registrationRepository: RegistrationRepository
) : BaseViewModel() {

    var driversLicenseStatus: DriversLicenseStatus? by NotifyingProperty(null)
        private set
    var countries: List<CountryOption> by NotifyingProperty(emptyList())
        private set
    /**
     * Starts from the current user's license as it was at construction time, and is replaced only
     * by loadDriver.
     */
    var driversLicense: DriversLicense? by NotifyingProperty(userRepository.getCurrentUser().driversLicense)
        private set

    var isLoadingCountries: Boolean by NotifyingProperty(false)
        private set
    var isLoadingDriver: Boolean by NotifyingProperty(false)
        private set
    var isLoadingDriversLicenseStatus: Boolean by NotifyingProperty(false)
        private set
    var isLoadingIxsafenSdkToken: Boolean by NotifyingProperty(false)
        private set

    val ixsafenSdkToken = SingleLiveEvent<IxsafenToken>()

    init {
        runAsync {
            isLoadingCountries = true
            try {
                countries = registrationRepository.getCountries()
                // The status is requested only after the countries load succeeds, so
                // isLoadingCountries stays true while it runs.
                loadDriversLicenseStatus()
            } catch (exception: Exception) {
                postException(exception)
            }
            // This is reset on both success and failure, because the catch above absorbs the
            // exception.
            isLoadingCountries = false
        }
    }

    /**
     * Because this method catches its own errors, a caller's catch only sees failures from the
     * calls that come before it.
     */
    private suspend fun loadDriversLicenseStatus() {
        isLoadingDriversLicenseStatus = true
        try {
            driversLicenseStatus = userRepository.getDriversLicenseStatus()
        } catch (exception: Exception) {
            postException(exception)
        }
        isLoadingDriversLicenseStatus = false
    }

    fun loadDriver() {
        runAsync {
            isLoadingDriver = true
            try {
                driversLicense = userRepository.getDriver().driversLicense
            } catch (exception: Exception) {
                postException(exception)
            }
            isLoadingDriver = false
        }
    }

    /**
     * No loading flag is set here, and the status is reloaded only if the completion call
     * succeeds.
     */
    fun onIxsafenVerificationCompletedSuccessfully() {
        runAsync {
            try {
                userRepository.completeIxsafenVerification()
                loadDriversLicenseStatus()
            } catch (exception: Exception) {
                postException(exception)
            }
        }
    }

    fun onStartVerificationSelected() {
        runAsync {
            isLoadingIxsafenSdkToken = true
            try {
                // The application id is sent along when requesting the SDK token
                ixsafenSdkToken.value = userRepository.getIxsafenSdkToken("com.cyrelio")
            } catch (exception: Exception) {
                postException(exception)
            }
            // Cleared even if the token request fails, so the flag cannot stay set.
            isLoadingIxsafenSdkToken = false
        }
    }
}
