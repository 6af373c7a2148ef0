/*
 * Wraps the registration REST API and a GraphQL API for a sign-up flow, holding the prospect being
 * filled in on this object and a partial-save id under the key registration_partial_save_id.
 * Callers fill in prospect, then saveCurrentProspectToBackend turns it into a ProspectDTO via
 * toProspectDTO, creating the backend prospect the first time and updating it afterwards. Phone
 * verification, the Ixsafen token and sync, the KvK check and final registration all read the
 * saved id and fail if no prospect was saved first. Every network method catches any exception and
 * rethrows it through mapException.
 */
package com.cyrelio.repository.registration

import app.booking.RoadTripPrices
import com.cyrelio.network.model.graphql.type.CheckChamberOfCommerceNumberStatus
import com.cyrelio.network.model.registration.AddressRequestDTO
import com.cyrelio.network.model.registration.CardDTO
import com.cyrelio.network.model.registration.CompanyDTO
import com.cyrelio.network.model.registration.CustomerDTO
import com.cyrelio.network.model.registration.LicenseDTO
import com.cyrelio.network.model.registration.IxsafenCheckDataDTO
import com.cyrelio.network.model.registration.ProspectDTO
import com.cyrelio.network.model.registration.RegistrationDriverDTO
import com.cyrelio.network.model.registration.SignUpSubscriptionDTO
import com.cyrelio.network.model.registration.ValidateUsernameRequestDTO
import com.cyrelio.network.model.subscription.SignUpSubscriptionTypeDTO
import com.cyrelio.network.model.subscription.SubscriptionPricesDTO
import com.cyrelio.network.model.verification.RequestPhoneVerificationDTO
import com.cyrelio.network.model.verification.SignUpVerifyPhoneNumberDTO
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.RegistrationApi
import com.cyrelio.repository.error.asAccountServiceException
import com.cyrelio.sharedmodels.CyrelioException
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.registration.PhysicalAddress
import com.cyrelio.sharedmodels.registration.Prospect
import com.cyrelio.sharedmodels.signup.AccountType
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionTypeWithPrices
import com.cyrelio.sharedmodels.util.toTitleCase
import language.LanguageManager
import ixsafen.IxsafenToken
import app.payment.model.CheckChamberOfCommerceNumber
import conversion.toCheckChamberOfCommerceNumber
import conversion.toPhysicalAddressDTO
import mapping.toNetworkException
import mapping.toSignUpSubscriptionType
import mapping.toSubscriptionPrices
import onboarding.CountryOption
import retrofit2.HttpException
import storage.PreferenceMigrator

/**
 * Holds no state of its own beyond prospect; the partial-save id is written through
 * sharedPreferencesUtil.setValue and read back from its encryptedPreferences.
 */
class RegistrationRepository(
    val registrationApi: RegistrationApi,
    val sharedPreferencesUtil: PreferenceMigrator,
    val languageManager: LanguageManager,
    val graphQLApi: GraphQLApi,
) {
    /**
     * Public and mutable: callers edit it directly, verifyPhoneNumber replaces it with a copy, and
     * clearProspect resets it to an empty Prospect.
     */
    @JvmField
    var prospect: Prospect = Prospect()

    /**
     * Looks up a street address from postal code and house number for one organization, sending
     * the organization id as a string.
     */
    suspend fun getAddress(
        organization: Organization,
        countryId: Int,
        zip: String,
        houseNumber: String,
    ): PhysicalAddress {
        try {
            val addressDTO = registrationApi.getAddress(
                organization.id.toString(),
                AddressRequestDTO(countryId, houseNumber, zip)
            )
            // A null street or city counts as not found too. This throw is inside the try, so it
            // also passes through mapException in the catch below.
            if (addressDTO.street.isNullOrBlank() || addressDTO.city.isNullOrBlank()) {
                throw RegistrationException.AddressNotFoundException
            }
            return PhysicalAddress(
                addressDTO.countryId,
                (addressDTO.city ?: "").toTitleCase(),
                addressDTO.zip,
                addressDTO.street ?: "",
                addressDTO.houseNumber,
                addressDTO.houseNumberPostfix
            )
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * Country names come back in the current language, since the language tag is sent with the
     * request.
     */
    suspend fun getCountries(): List<CountryOption> {
        try {
            return registrationApi.getCountriesByCulture(getLanguageCode())
                .map { CountryOption(it.countryId, it.countryCode, it.name) }
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * Scans the types for one category and keeps the first with the strictly highest fee. For
     * example, fees 10, 25 and 25 return the first 25 entry's id. An empty list, or fees that are
     * all zero or below, return "".
     */
    suspend fun getMostExpensiveSubscriptionsTypeId(
        organizationId: Int,
        accountType: String
    ): String {
        try {
            val subscriptionsTypes = registrationApi.getSubscriptionsTypes(
                organizationId,
                getLanguageCode(),
                categoryName = accountType
            )
                .map { it.toSignUpSubscriptionType() }
            var maxSubscriptionFee = 0.0
            var mostExpensiveSubscriptionTypeId = ""
            subscriptionsTypes.forEach {
                if (it.subscriptionFee > maxSubscriptionFee) {
                    maxSubscriptionFee = it.subscriptionFee
                    mostExpensiveSubscriptionTypeId = it.subscriptionTypeId
                }
            }
            return mostExpensiveSubscriptionTypeId
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    suspend fun getIxsafenSdkToken(applicationId: String): IxsafenToken {
        try {
            // The !! throws NullPointerException when no prospect has been saved yet. That
            // exception is caught below and mapped like any other.
            return IxsafenToken(registrationApi.getIxsafenSdkToken(getPartialSaveId()!!, applicationId).sdkToken)
        } catch (e: Exception) {
            // A 409 from the token call is turned into
            // IxsafenCheckAlreadySuccessfullyCompletedException before the generic mapping can
            // replace it.
            if (e is HttpException && e.code() == 409) {
                throw RegistrationException.IxsafenCheckAlreadySuccessfullyCompletedException
            }
            throw e.mapException()
        }
    }

    /**
     * Only four of the converted price fields are passed on into RoadTripPrices.
     */
    suspend fun getSubscriptionTypePrices(
        subscriptionTypeId: String,
    ): RoadTripPrices {
        try {
            val prices = registrationApi.getPricesForSubscriptionType(subscriptionTypeId, getLanguageCode())
                .toSubscriptionPrices()
            return RoadTripPrices(prices.pricePerHour, prices.dayDeal, prices.twoDayDeal, prices.weekDeal)
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * BUSINESS keeps business categories whose name lacks "ZZP", and FREELANCER keeps business
     * ones containing it. A null or other account type keeps only non-business categories.
     */
    suspend fun getSubscriptionTypesWithPrices(
        organization: Organization, accountType: AccountType? = null
    ): List<SignUpSubscriptionTypeWithPrices> {
        try {
            val  subscriptionTypes = getSubscriptionsTypes(organization.id).filter {
                when (accountType) {
                    AccountType.BUSINESS -> it.category.isBusiness && !it.subscriptionName.contains("ZZP")
                    AccountType.FREELANCER -> it.category.isBusiness && it.subscriptionName.contains("ZZP")
                    else -> !it.category.isBusiness
                }
            }.sortedWith(PriceComparator())
            // Prices are fetched one request per type, in sorted order, so the zip below pairs
            // each type with its own prices by index. Any failed request aborts the whole list.
            val subscriptionPrices = mutableListOf<SubscriptionPricesDTO>()
            subscriptionTypes.forEach {
                subscriptionPrices.add(registrationApi.getPricesForSubscriptionType(it.subscriptionTypeId, getLanguageCode()))
            }
            return subscriptionTypes.zip(subscriptionPrices.map { it.toSubscriptionPrices() }) {
                    subscriptionType, prices ->
                SignUpSubscriptionTypeWithPrices(subscriptionType, prices)
            }
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    suspend fun getSubscriptionsTypes(organizationId: Int): List<SignUpSubscriptionType> {
        try {
            return registrationApi.getSubscriptionsTypes(organizationId, getLanguageCode())
                .map { it.toSignUpSubscriptionType() }
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * Builds the DTO first, so a prospect without organization fails before any network call. It
     * then saves the prospect, which creates the partial-save id if needed, and registers against
     * that id.
     */
    suspend fun registerUsingCurrentProspect(): Int {
        try {
            val prospectDTO = toProspectDTO(prospect)
            saveCurrentProspectToBackend()
            val userInfoResponseDto =
                registrationApi.registerUserForPartialCustomer(getPartialSaveId()!!, prospectDTO)
            // Clearing the id after success means the next save starts a new backend prospect
            // instead of updating the registered one.
            sharedPreferencesUtil.setValue("registration_partial_save_id", null)
            return userInfoResponseDto.customerId
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * Needs a saved prospect; the code is sent for the given number in the current language.
     */
    suspend fun requestPhoneVerificationCode(phoneNumber: String) {
        try {
            val saveId = getPartialSaveId()!!
            registrationApi.requestPhoneVerificationCode(
                RequestPhoneVerificationDTO(
                    partialSaveId = saveId, phone = phoneNumber, languageCode = getLanguageCode()
                )
            )
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * With a stored id the backend prospect is updated. Otherwise a new one is created and its
     * returned id is stored for all later calls.
     */
    suspend fun saveCurrentProspectToBackend() {
        try {
            val prospectDTO = toProspectDTO(prospect)
            if (getPartialSaveId() != null) {
                registrationApi.updateProspect(getPartialSaveId()!!, prospectDTO)
            } else {
                val partialSaveId = registrationApi.createProspect(prospectDTO).id
                sharedPreferencesUtil.setValue("registration_partial_save_id", partialSaveId)
            }
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * Sends an empty IxsafenCheckDataDTO; only the partial-save id identifies the prospect.
     */
    suspend fun syncDriversLicenseStatusWithIxsafen() {
        try {
            registrationApi.syncDriversLicenseStatusWithIxsafen(
                getPartialSaveId()!!, IxsafenCheckDataDTO()
            )
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    /**
     * Pure conversion with no network call. It throws NullPointerException when organization is
     * null, or when a card type without a functional key is set alongside a PIN.
     */
    fun toProspectDTO(prospect: Prospect): ProspectDTO {
        // No customer is built without personal details. The email doubles as username, and
        // birthDate is sent as epoch seconds truncated to Int.
        val customer = prospect.personalDetails?.let {
            CustomerDTO(
                username = it.email,
                password = prospect.password,
                firstName = it.firstName,
                lastNamePrefix = it.lastNamePrefix,
                lastName = it.lastName,
                birthDate = it.birthDate.epochSecond.toInt(),
                email = it.email,
                phone1 = it.phoneNumber,
                agreeInfoMail = it.agreeInfoMail,
                countryId = prospect.address?.countryId ?: 0,
                physicalAddress = prospect.address?.toPhysicalAddressDTO(),
                postalAddress = if (prospect.companyDetails != null) {
                    // The postal address equals the physical address only for company sign-ups.
                    // Country id falls back to 0 when no address is set.
                    prospect.address?.toPhysicalAddressDTO()
                } else {
                    null
                },
            )
        }

        val organization = prospect.organization!!
        // Company is sent only when company details exist, carrying just name and registration
        // number.
        val company = prospect.companyDetails?.let {
            CompanyDTO(
                name = it.name, registrationNumber = it.registrationNumber
            )
        }

        // Drivers are sent only when both card type and PIN code are set; both license flags are
        // always sent as true. If personal details are missing, the driver carries a null
        // customer.
        val drivers: List<RegistrationDriverDTO>? = if (
            prospect.cardType != null && prospect.cardPinCode != null
        ) {
            val card = CardDTO(
                cardTypeId = prospect.cardType!!.cardId,
                cardTypeFunctionalKey = prospect.cardType!!.cardType.cardTypeFunctionalKey!!,
                pincode = prospect.cardPinCode!!,
                cardNumber = prospect.cardNumber
            )
            val license = LicenseDTO(
                postponeDriversLicense = true, externalIxsafenVerification = true
            )
            listOf(RegistrationDriverDTO(card, license, customer))
        } else {
            null
        }

        // Copies every field of the chosen subscription type, including its category, into the
        // network DTO; it is null when none is chosen.
        val subscription = prospect.subscriptionType?.let {
            SignUpSubscriptionDTO(
                SignUpSubscriptionTypeDTO(
                    it.subscriptionTypeId,
                    it.organizationId,
                    it.subscriptionName,
                    it.easyName,
                    it.description,
                    SignUpSubscriptionTypeDTO.Category(
                        it.category.categoryId,
                        it.category.categoryName,
                        it.category.categoryDescription,
                        it.category.isBusiness
                    ),
                    it.subscriptionFee,
                    it.subscriptionFeeWithTax,
                    it.safetyDeposit,
                    it.currencySymbol
                )
            )
        }

        // The client id is a fixed string for every request.
        return ProspectDTO(
            clientId = "app_android_v1",
            organizationId = organization.id,
            company = company,
            customer = customer,
            drivers = drivers,
            subscription = subscription
        )
    }

    /**
     * @throws CyrelioException.UsernameAlreadyExistsException if username is taken
     */
    suspend fun validateUsername(organization: Organization, username: String): String {
        try {
            return registrationApi.validateUsername(
                ValidateUsernameRequestDTO(
                    organizationId = organization.id, username = username
                )
            )
        } catch (e: Exception) {
            // The backend error code "DoesExist" becomes UsernameAlreadyExistsException. Any other
            // code falls through to network mapping or the original exception.
            throw e.mapException { error ->
                if (error == "DoesExist") CyrelioException.UsernameAlreadyExistsException.INSTANCE
                else null
            }
        }
    }

    /**
     * A missing partial-save id, a null GraphQL result or a Failed status each throw inside the
     * try. All of them are therefore passed through mapException.
     */
    suspend fun verifyKvKNumber(kvkNumber: String): CheckChamberOfCommerceNumber {
        try {
            val result = graphQLApi.checkChamberOfCommerceNumber(
                kvkNumber,
                getPartialSaveId() ?: throw NullPointerException()
            )?.also {
                if (it.status == CheckChamberOfCommerceNumberStatus.Failed) throw RegistrationException.KVKNumberDoesNotExist
            } ?: throw NullPointerException()
            return result.toCheckChamberOfCommerceNumber()
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    suspend fun verifyPhoneNumber(phoneNumber: String, token: String) {
        try {
            registrationApi.verifyPhoneNumber(
                SignUpVerifyPhoneNumberDTO(
                    partialSaveId = getPartialSaveId()!!, phone = phoneNumber, code = token
                )
            )
            // The verified number is recorded only after the backend accepts the code; a throwing
            // call leaves prospect unchanged.
            prospect = prospect.copy(verifiedPhoneNumber = phoneNumber)
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

    fun clearProspect() {
        prospect = Prospect()
    }

    /**
     * Language tag string sent with every localized request.
     */
    fun getLanguageCode() = languageManager.getCurrentLanguage().toLanguageTag()

    /**
     * Returns null until the first save creates a prospect, and again after registration clears
     * it.
     */
    fun getPartialSaveId(): String? {
        return sharedPreferencesUtil.encryptedPreferences
            .getString("registration_partial_save_id", null)
    }

    // Prefers an error-code specific exception, then a network exception, else the original one.
    fun Exception.mapException(specificExceptionFor: (String) -> Exception? = SpecificExceptionFor): Exception =
        this.asAccountServiceException?.error?.let(specificExceptionFor) ?: this.toNetworkException() ?: this

    /**
     * Maps every error code to null, so by default mapException skips straight to the network
     * mapping or the original exception.
     */
    private object SpecificExceptionFor : (String) -> Exception? {
        override fun invoke(errorCode: String): Exception? {
           return null
        }
    }

    /**
     * Orders by subscriptionFee ascending, so the cheapest type comes first in
     * getSubscriptionTypesWithPrices.
     */
    private class PriceComparator : Comparator<SignUpSubscriptionType> {
        override fun compare(o1: SignUpSubscriptionType, o2: SignUpSubscriptionType): Int {
            return o1.subscriptionFee.compareTo(o2.subscriptionFee)
        }
    }
}
