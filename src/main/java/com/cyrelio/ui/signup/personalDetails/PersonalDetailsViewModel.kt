/*
 * Collects a sign-up prospect's personal details, prefilled from any earlier input, then
 * validates, saves and routes them. On continue, local checks run first. The email is then checked
 * as a username, and the repository's prospect is replaced by a copy carrying the new details.
 * That copy is saved to the backend, and one of two one-shot events fires, chosen by whether the
 * phone number matches the verified one. proceed verifies the phone number with a code and fires
 * the same proceed event on success, with isLoading raised around each backend call.
 */
package com.cyrelio.ui.signup.personalDetails

import androidx.lifecycle.viewModelScope
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.registration.PersonalDetails
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.StateDelegate
import com.cyrelio.utils.Validation
import java.time.Instant
import kotlinx.coroutines.launch

class PersonalDetailsViewModel(
    val organization: Organization,
    prospectInfo: PersonalDetails?,
    private val registrationRepository: RegistrationRepository
) : BaseViewModel() {
    var firstName by StateDelegate(prospectInfo?.firstName ?: "")
    var lastNamePrefix by StateDelegate(prospectInfo?.lastNamePrefix ?: "")
    var lastName by StateDelegate(prospectInfo?.lastName ?: "")
    var dateOfBirth by StateDelegate<Instant?>(prospectInfo?.birthDate)
    var email by StateDelegate(prospectInfo?.email ?: "")
    /**
     * With no earlier input the field starts with the organization's default prefix rather than
     * empty, so the user only types the rest.
     */
    var phoneNumber: String by StateDelegate(
        prospectInfo?.phoneNumber ?: organization.defaultPhoneNumberPrefix
    )
    var agreeInfoMail by StateDelegate(prospectInfo?.agreeInfoMail ?: false)

    val proceedEvent = SingleLiveEvent<Unit>()
    val phoneChangedEvent = SingleLiveEvent<Unit>()
    var isLoading by StateDelegate(false)

    val trimmedFirstName: String
        get() = firstName.trim()
    val trimmedLastName: String
        get() = lastName.trim()

    private fun setLoading(value:Boolean) {
        isLoading = value
    }

    /**
     * Length is counted after trimming, so " A " has length 1 and fails.
     */
    fun hasValidFirstName(): Boolean = trimmedFirstName.length >= 2
    fun hasValidLastName(): Boolean = trimmedLastName.length >= 2
    /**
     * An optional leading plus followed by 10 to 15 digits only, so "+31612345678" passes while
     * spaces or dashes fail.
     */
    fun isValidPhoneNumber(): Boolean =
        Regex("^\\+?[0-9]{10,15}$").matches(phoneNumber)

    fun onContinueSelected() {
        viewModelScope.launch {
            // Return when invalid inputs found
            if (!(
                        hasValidFirstName() && hasValidLastName() && dateOfBirth != null &&
                                Validation.Validators.isValidEmail(email) && isValidPhoneNumber()
                        )
            ) return@launch

            setLoading(true)

            // Validate the email as username
            try {
                registrationRepository.validateUsername(organization, email)
            } catch (e: Exception) {
                postException(e)
                setLoading(false)
                return@launch
            }

            // Update prospect
            val updatedProspect = registrationRepository.prospect.copy(
                personalDetails = PersonalDetails(
                    dateOfBirth!!,
                    email,
                    trimmedFirstName,
                    trimmedLastName,
                    lastNamePrefix,
                    phoneNumber,
                    agreeInfoMail
                )
            )
            // The repository holds the new details from here on, even if the save below fails.
            registrationRepository.prospect = updatedProspect

            try {
                registrationRepository.saveCurrentProspectToBackend()
            } catch (e: Exception) {
                postException(e)
                setLoading(false)
                return@launch
            }

            // A phone number that differs from the verified one needs verification first
            if (registrationRepository.prospect.verifiedPhoneNumber != phoneNumber)
                phoneChangedEvent.value = null
            else
                proceedEvent.value = null

            setLoading(false)

        }
    }

    /**
     * On a failed verification no event fires, but isLoading is still cleared after the catch.
     */
    fun proceed(verificationCode: String) = viewModelScope.launch {
        setLoading(true)
        try {
            registrationRepository.verifyPhoneNumber(phoneNumber, verificationCode)
            proceedEvent.value = null
        } catch (e: Exception) {
            postException(e)
        }
        setLoading(false)

    }


}
