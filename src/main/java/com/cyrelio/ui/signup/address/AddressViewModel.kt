/*
 * Backs the sign-up address form, where each field is a notifying property seeded from the
 * existing address, or empty when there is none. Continuing checks the postcode against the
 * organization's rules and requires street, city and house number. It then writes a new
 * PhysicalAddress into the repository's prospect, saves it to the backend and posts a navigation
 * event, handing any error to postException. For NL only, a lookup by postcode and house number
 * can fill in street and city. Both actions run through runAsync and return quietly when input is
 * incomplete.
 */
package com.cyrelio.ui.signup.address

import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.registration.PhysicalAddress
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import com.cyrelio.utils.Validation

class AddressViewModel(
    val organization: Organization,
    val accountType: AccountType,
    currentAddress: PhysicalAddress?,
    val registrationRepository: RegistrationRepository
) :
    BaseViewModel() {

    val countryName = organization.defaultCountryName

    var postcode by NotifyingProperty(currentAddress?.zip.orEmpty())
    /**
     * The house number is kept as text for editing and turned back into an Int when the address is
     * built.
     */
    var houseNumber by NotifyingProperty(currentAddress?.houseNumber?.toString().orEmpty())
    var houseNumberAddition by NotifyingProperty(currentAddress?.houseNumberPostfix.orEmpty())
    var street by NotifyingProperty(currentAddress?.street.orEmpty())
    var city by NotifyingProperty(currentAddress?.city.orEmpty())
    var isLoading by NotifyingProperty(false)

    val navigationEvents = SingleLiveEvent<Unit>()

    fun onContinueSelected() {
        runAsync {
            if (!isPostcodeValid() || street.isBlank() || city.isBlank()) return@runAsync
            if (!hasHouseNumber()) return@runAsync

            val newAddress = PhysicalAddress(
                organization.defaultCountryId,
                city,
                postcode,
                street,
                houseNumber.toInt(),
                houseNumberAddition
            )
            // The prospect is replaced before saving because the save call is given no address of
            // its own.
            registrationRepository.apply {
                prospect = prospect.copy(address = newAddress)
            }
            isLoading = true
            try {
                registrationRepository.saveCurrentProspectToBackend()
                navigationEvents.postValue(null)
            } catch (e: Exception) {
                postException(e)
            }

            // Reached after both success and failure, so the loading state is cleared either way.
            // An invalid form returns before isLoading is ever set.
            isLoading = false
        }
    }

    fun lookUpAddressForPostcodeAndHouseNumber() {
        runAsync {
            try {
                if (organization != Organization.NL
                    || !isPostcodeValid()
                    || !hasHouseNumber()
                ) {
                    return@runAsync
                }
                val address = registrationRepository.getAddress(
                    organization,
                    organization.defaultCountryId,
                    postcode,
                    houseNumber
                )
                street = address.street
                city = address.city
            }
            catch (e: Exception) {
                // The entered address stays as it is when the lookup fails
            }
        }
    }

    fun isPostcodeValid() = Validation.Validators.isValidPostcode(postcode, organization)
    fun hasHouseNumber() = houseNumber.isNotBlank()
}
