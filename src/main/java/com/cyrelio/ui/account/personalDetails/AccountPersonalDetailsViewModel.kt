/*
 * Backs the account personal-details screen by loading the customer's postal address and the
 * country list, saving address edits, and running the email and phone-number change flows through
 * the user and registration repositories. Each operation runs inside runAsync and sets its own
 * loading flag before the repository call. It clears that flag afterwards and reports failures
 * through postException rather than rethrowing. Results reach observers either as delegated
 * properties such as address and listOfCountries or as one-shot SingleLiveEvent signals.
 */
package com.cyrelio.ui.account.personalDetails

import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.Organization
import app.customer.CustomerAddressEntity
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.Validation

class AccountPersonalDetailsViewModel(private val userRepository: UserRepository, private val registrationRepository: RegistrationRepository) :
    BaseViewModel() {

    /**
     * Each flag is set true before its repository call and false after it, on success or on a
     * caught failure alike, because the catch blocks do not rethrow.
     */
    var isLoadingCustomer: Boolean by NotifyingProperty(false)
    var isLoadingCountries: Boolean by NotifyingProperty(false)
    var isUpdatingAddress: Boolean by NotifyingProperty(false)
    var isLoadingRequestChangePhoneNumber: Boolean by NotifyingProperty(false)
    var isLoadingChangeEmail: Boolean by NotifyingProperty(false)
    var email: String by NotifyingProperty("")

    var address: CustomerAddressEntity? by NotifyingProperty(null)
    var listOfCountries: List<*>? by NotifyingProperty(null)
    /**
     * Filled by loadCustomer; while it is null, getOrganization falls back to the NL organization.
     */
    var organizationId: Int? = null
    var customerId: Int? = null
    /**
     * Plain fields holding the address form input, read all at once when updateUserAddress runs.
     */
    var street = ""
    var houseNumber = ""
    var houseNumberAddition = ""
    var postalCode = ""
    var city = ""
    /**
     * One-shot signals, each fired only after its repository call returns without throwing.
     */
    val addressUpdated = SingleLiveEvent<Unit>()
    val phoneChangeRequested = SingleLiveEvent<Unit>()
    val emailChanged = SingleLiveEvent<Unit>()
    val phoneNumberVerified = SingleLiveEvent<Unit>()
    val phoneNumberChanged = SingleLiveEvent<Unit>()
    val driverExists = SingleLiveEvent<Unit>()

    suspend fun loadCountries() {
        isLoadingCountries = true
        try {
            listOfCountries = registrationRepository.getCountries()
        } catch (e: Exception) {
            postException(e)
        }
        isLoadingCountries = false
    }

    suspend fun loadCustomer() {
        isLoadingCustomer = true
        try {
            val customer = userRepository.getCustomer()
            address = customer.postalAddress
            customerId = customer.countryId
            organizationId = customer.organisationId
        } catch (e: Exception) {
            postException(e)
        }
        isLoadingCustomer = false
    }

    /**
     * Customer and countries are started in separate runAsync blocks, so each load toggles only
     * its own loading flag.
     */
    fun loadAddressInformation() {
        runAsync {
            loadCustomer()
        }
        runAsync {
            loadCountries()
        }
    }

    fun updateUserAddress() {
        runAsync {
            isUpdatingAddress = true

            try {
                // houseNumber.toInt() throws NumberFormatException on empty or non-numeric input
                // such as "12a"; the catch posts it, and address keeps its old value.
                val response = userRepository.updateAddress(
                    street,
                    houseNumber.toInt(),
                    houseNumberAddition,
                    postalCode,
                    city
                )

                address = response
                addressUpdated.call()
            } catch (e: Exception) {
                postException(e)
            }

            isUpdatingAddress = false
        }
    }

    fun onVerifyPhoneNumberVerificationCode(verificationCode: String) {
        runAsync {
            try {
                userRepository.confirmPhoneNumber(verificationCode)
                phoneNumberVerified.call()
            } catch (t: Exception) {
                postException(t)
            }
        }
    }

    /**
     * Returns with no signal and no loading change when email fails format validation. Otherwise
     * it checks the username against the current organization, then fetches the driver. If
     * otpRequired is true, only driverExists fires; if not, the email is changed at once with a
     * null verification code.
     */
    fun validateUsername() {
        when {
            !Validation.Validators.isValidEmail(email) -> {
                return
            }
            else -> {
                runAsync {
                    setChangeEmailLoading(true)
                    try {
                        registrationRepository.validateUsername(getOrganization(), email)
                        val driver = userRepository.getDriver()
                        if (driver.otpRequired) {
                            driverExists.call()
                        } else {
                            runAsync {
                                setChangeEmailLoading(true)
                                try {
                                    userRepository.changeEmail(email, null)
                                    phoneNumberChanged.call()
                                    emailChanged.call()
                                } catch (t: Exception) {
                                    postException(t)
                                }

                                setChangeEmailLoading(false)
                            }
                        }
                    } catch (t: Exception) {
                        postException(t)
                    }

                    setChangeEmailLoading(false)
                }
            }
        }
    }

    /**
     * Example: with organizationId still null before loadCustomer completes, this returns
     * Organization.fromId(Organization.NL.id).
     */
    fun getOrganization() = Organization.fromId(organizationId ?: Organization.NL.id)
    private fun setChangeEmailLoading(isLoading: Boolean) {
        isLoadingChangeEmail = isLoading
    }

    fun getUser() = userRepository.currentUser

    /**
     * Sends the current email with the given code, which may be null; on success it fires
     * phoneNumberChanged and then emailChanged.
     */
    fun onChangeEmailProceed(verificationCode: String?) {
        runAsync {
            setChangeEmailLoading(true)
            try {
                userRepository.changeEmail(email, verificationCode)
                phoneNumberChanged.call()
                emailChanged.call()
            } catch (t: Exception) {
                postException(t)
            }
            setChangeEmailLoading(false)
        }
    }

    /**
     * Fires phoneNumberChanged before phoneChangeRequested, and both fire only when the request
     * call succeeds.
     */
    fun requestChangePhoneNumber() {
        runAsync {
            isLoadingRequestChangePhoneNumber = true
            try {
                userRepository.requestPhoneNumberChange()
                phoneNumberChanged.call()
                phoneChangeRequested.call()
            } catch (t: Exception) {
                postException(t)
            }
            isLoadingRequestChangePhoneNumber = false
        }
    }
}
