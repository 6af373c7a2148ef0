/*
 * Loads a customer's company details and the country list, and saves an edited postal address, all
 * through suspend functions the caller must run in a coroutine. Each operation raises its own busy
 * flag before its repository call and lowers it afterwards. updateCompanyAddress sends the plain
 * editable fields and replaces address with the repository's result.
 */
package com.cyrelio.ui.account.companyDetails

import app.customer.Customer
import app.customer.CustomerAddressEntity
import com.cyrelio.repository.registration.RegistrationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent

class AccountCompanyDetailsViewModel(private val userRepository: UserRepository, private val registrationRepository: RegistrationRepository) : BaseViewModel() {

    var customer: Customer? by NotifyingProperty(null)
    var countries: List<Any> by NotifyingProperty(emptyList())

    var isLoadingCustomer: Boolean by NotifyingProperty(false)
    var isLoadingCountries: Boolean by NotifyingProperty(false)
    var isUpdatingAddress: Boolean by NotifyingProperty(false)

    var street: String = ""
    var houseNumber: String = ""
    var city: String = ""
    var postcode: String = ""
    var country: String = ""
    /**
     * Filled from the customer's countryId in loadCustomer.
     */
    var customerId: Int? = null 

    val addressUpdatedEvent = SingleLiveEvent<Unit>()

    var address: CustomerAddressEntity? by NotifyingProperty(null)
        private set

    suspend fun loadCountries() {
        isLoadingCountries = true

        try {
            countries = registrationRepository.getCountries()
        } catch (error: Exception) {
            postException(error)
        }

        isLoadingCountries = false
    }

    suspend fun loadCustomer() {
        isLoadingCustomer = true

        try {
            customer = userRepository.getCustomer()
            address = customer?.postalAddress
            // If getCustomer throws, address and customerId keep their earlier values.
            customerId = customer?.countryId
        } catch (error: Exception) {
            postException(error)
        }

        isLoadingCustomer = false
    }

    suspend fun updateCompanyAddress() {
        isUpdatingAddress = true
        try {
            // houseNumber.toInt() throws on empty or non-numeric text such as "12a"; with no catch
            // here, that error and any repository error reach the caller, while finally still
            // clears isUpdatingAddress.
            val customerAddress = userRepository.updateCompanyAddress(street, houseNumber.toInt(), city, postcode, country)

            address = customerAddress
            addressUpdatedEvent.call()
        } finally {
            isUpdatingAddress = false
        }
    }
}
