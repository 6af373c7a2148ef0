/*
 * Holds the invited driver's editable profile fields and submits them with a verification code.
 * Each field is a NotifyingProperty, and most fields start from the current user's data. proceed
 * copies the fields onto userRepository.invitedDriver and then calls submitInvitedDriver. On
 * success it fires proceedEvent, on failure it hands the exception to postException, and isLoading
 * is true while the call runs. dateOfBirth starts as null and must be set before proceed.
 */
package com.cyrelio.ui.invitedDriver.details

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.DateFormatter
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import java.time.Instant

class InvitedDriverDetailsViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * Fetched from the repository on every access, not cached; the initialisers below read it once
     * each at construction.
     */
    val user: User
        get() = userRepository.getCurrentUser()

    var isLoading: Boolean by NotifyingProperty(false)

    var firstName: String by NotifyingProperty(user.firstName)
    var lastNamePrefix: String by NotifyingProperty(user.lastNamePrefix ?: "")
    var lastName: String by NotifyingProperty(user.lastName)
    var dateOfBirth: Instant? by NotifyingProperty(null)
    var email: String by NotifyingProperty(user.email ?: "")
    /**
     * Starts with the organisation's default prefix, not a number of the user's.
     */
    var phoneNumber: String by NotifyingProperty(user.organization.defaultPhoneNumberPrefix)

    val proceedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val cancelEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * "+31612345678" passes: optional plus, then 11 digits. "0612" fails with only 4 digits, as
     * does any bare prefix under 10 digits.
     */
    fun isPhoneNumberValid(): Boolean =
        phoneNumber.matches(Regex("^\\+?[0-9]{10,15}$"))

    suspend fun proceed(verificationCode: String) {
        val invitedDriver = userRepository.invitedDriver
        // The repository copy is replaced before submitting, so it keeps the edits even if
        // submission fails.
        userRepository.invitedDriver = invitedDriver.copy(
            firstName = firstName,
            lastNamePrefix = lastNamePrefix,
            lastName = lastName,
            phoneNumber = phoneNumber,
            email = email,
            username = email,
            birthDate = DateFormatter.Companion.formatIsoDateCet(dateOfBirth!!.toEpochMilli())
        )

        isLoading = true
        try {
            userRepository.submitInvitedDriver(verificationCode)
            // The event carries no data; assigning null is only the signal.
            proceedEvent.value = null
        } catch (e: Exception) {
            postException(e)
        }
        isLoading = false
    }
}
