/*
 * Holds the company name and chamber of commerce number entered during sign-up, filling them from
 * any given details or else leaving them blank. checkChamberOfCommerceNumber asks the registration
 * repository about the number and sets isLoading around the call. On a match it shows the returned
 * name through messageEvent. If the service is unavailable, it stores the details on the prospect
 * and fires submitEvent anyway. Errors go to postException.
 */
package com.cyrelio.ui.signup.businessDetails

import com.cyrelio.repository.registration.RegistrationException
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.sharedmodels.registration.CheckKvKNumberStatus
import com.cyrelio.sharedmodels.registration.CompanyDetails
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class BusinessDetailsViewModel(
    details: CompanyDetails?,
    private val registrationRepository: RegistrationRepository
) : BaseViewModel() {

    var companyName by NotifyingProperty(details?.name ?: "")

    var chamberOfCommerceNumber by NotifyingProperty(details?.registrationNumber ?: "")

    val submitEvent = SingleLiveEvent<Unit>()

    val messageEvent = SingleLiveEvent<String>()

    var isLoading by NotifyingProperty(false)

    val chamberOfCommerceNumberLength = 8

    /**
     * The check is on length only: "1234567" has 7 characters and fails, while any 8 characters
     * pass.
     */
    val isChamberOfCommerceNumberValid: Boolean
        get() = chamberOfCommerceNumber.length == chamberOfCommerceNumberLength

    suspend fun checkChamberOfCommerceNumber() {
        isLoading = true
        try {
            val result = registrationRepository.verifyKvKNumber(chamberOfCommerceNumber)
            when (result.status) {
                // A null status is thrown into the catch below, so it reaches postException like
                // any other failure.
                null -> {
                    throw RegistrationException.KVKNumberDoesNotExist
                }
                CheckKvKNumberStatus.SUCCESS -> {
                    messageEvent.value = result.name
                }
                CheckKvKNumberStatus.SERVICE_UNAVAILABLE -> {
                    submitCompanyDetails()
                }
                else -> Unit
            }
        } catch (e: Exception) {
            postException(e)
        }
        // This line runs after both success and a caught exception, so the loading flag clears on
        // either path.
        isLoading = false
    }

    fun submitCompanyDetails() {
        registrationRepository.prospect = registrationRepository.prospect.copy(
            companyDetails = CompanyDetails(
                companyName,
                chamberOfCommerceNumber
            )
        )
        // The event carries no data, so setting the value only signals observers.
        submitEvent.value = null
    }
}
