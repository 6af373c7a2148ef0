package com.cyrelio.ui.signup.ixsafen

import com.cyrelio.Translator
import com.cyrelio.repository.registration.RegistrationException
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import ixsafen.IxsafenToken

class IxsafenPrimerViewModel(
    val registrationRepository: RegistrationRepository,
    val translationsProvider: Translator
) : BaseViewModel() {

    val verificationResult = SingleLiveEvent<IxsafenToken>()
    /**
     * Posted after a successful Ixsafen sync, or when the token request reports the check already
     * completed.
     */
    val driversLicenseValidated = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()


    var isLoading by NotifyingProperty(false)

    /** Skipping the check goes on to the access card; the licence can be checked later. */
    val skipEvent = SingleLiveEvent<Unit>()

    fun onSkipVerification() {
        skipEvent.value = null
    }

    /** The FAQ about the licence check opens as a web page. */
    fun onFAQButtonClicked() {
        messageEvent.value = translationsProvider.translate("support_ixsafen_faq_link")
    }

    fun onVerifyDriversLicenseSelected() {
        runAsync {
            isLoading = true
            // The already-completed check is caught before the general Exception, so it is routed
            // to driversLicenseValidated instead of being reported as an error.
            try {
                val res = registrationRepository.getIxsafenSdkToken("com.cyrelio")
                verificationResult.postValue(res)
            } catch (e: RegistrationException.IxsafenCheckAlreadySuccessfullyCompletedException) {
                //handle as validated
                driversLicenseValidated.postValue(null)
            } catch (e: Exception) {
                postException(e)
            }
            // Reached after success or any caught Exception, so loading clears either way.
            isLoading = false
        }
    }

    fun onDriversLicenseValidated() {
        runAsync {
            isLoading = true
            try {
                registrationRepository.syncDriversLicenseStatusWithIxsafen()
                driversLicenseValidated.postValue(null)
            } catch (e: Exception) {
                postException(e)
            }
            isLoading = false
        }
    }
}
