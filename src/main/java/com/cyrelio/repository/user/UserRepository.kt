/*
 * Keeps an in-memory copy of the signed-in user and wraps the account REST calls (userApi) and
 * GraphQL calls (graphQLApi) for cards, drivers, subscriptions, insurance, vouchers, invoices,
 * addresses and settings. fetchUser, or completeInvitedDriver for an invited driver, must succeed
 * before any call that reads the cached user, since the lateinit property throws until one of them
 * assigns it. Several calls then replace the cached user with a copy holding the value just sent
 * or fetched, and fetchUser and completeInvitedDriver also write the organization id to the
 * preference store. Almost every call catches all errors and rethrows the result of
 * translateException, which picks a UserException from error codes or messages, then a network
 * exception, else the original error.
 */
package com.cyrelio.repository.user

import android.content.Context
import android.os.Environment
import android.util.Base64
import app.booking.BookingUser
import app.customer.Customer
import app.customer.CustomerAddressEntity
import app.customer.DriverNotificationSettingsEntity
import app.customer.NotificationPreference
import app.customer.UserDriverEntity
import app.document.Document
import com.cyrelio.model.Invoice
import ixsafen.IxsafenToken
import app.mapper.ModelMapper
import app.mapper.toUserDriver
import com.cyrelio.network.model.card.BlockCardRequestDTO
import com.cyrelio.network.model.document.DocumentDTO
import com.cyrelio.network.model.document.UploadableDocumentDTO
import com.cyrelio.network.model.driver.AddDriverRequestDTO
import com.cyrelio.network.model.graphql.type.AddressInput
import com.cyrelio.network.model.graphql.type.AddressType
import com.cyrelio.network.model.insurance.ChangeInsuranceBodyDTO
import com.cyrelio.network.model.login.ForgotPasswordDTO
import com.cyrelio.network.model.login.ResetPasswordDTO
import com.cyrelio.network.model.registration.IxsafenCheckDataDTO
import com.cyrelio.network.model.subscription.CancelSubscriptionBodyDTO
import com.cyrelio.network.model.subscription.ChangeSubscriptionBodyDTO
import com.cyrelio.network.model.user.AddCardRequestDTO
import com.cyrelio.network.model.user.ChangeEmailRequestDTO
import com.cyrelio.network.model.user.ChangePinCodeRequestDTO
import com.cyrelio.network.model.user.NotificationPreferenceDTO
import com.cyrelio.network.model.user.ReplaceCardRequestDTO
import com.cyrelio.network.model.user.UserSettingsDTO
import com.cyrelio.network.model.verification.AccountVerifyPhoneNumberDTO
import com.cyrelio.network.model.verification.RequestInvitedDriverVerificationCodeDTO
import com.cyrelio.network.model.verification.RequestVerificationCodeDTO
import com.cyrelio.network.model.voucher.VoucherRequestDTO
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.repository.error.asAccountServiceException
import com.cyrelio.repository.error.asCyrelioException
import com.cyrelio.sharedmodels.DriversLicenseStatus
import com.cyrelio.sharedmodels.Language
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.subscription.PossibleSubscription
import com.cyrelio.sharedmodels.subscription.SubscriptionType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.CardStatus
import com.cyrelio.sharedmodels.user.CustomerAccountStates
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.Role
import com.cyrelio.sharedmodels.user.RoleDTO
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.sharedmodels.user.UserSettings
import com.cyrelio.sharedmodels.voucher.ClaimedVoucher
import com.cyrelio.sharedmodels.voucher.Voucher
import errors.toNetworkException
import insurance.CurrentInsurance
import java.io.File
import java.io.FileOutputStream
import mapper.toAddressFromFields
import mapper.toDriversLicense
import com.cyrelio.sharedmodels.subscription.Option
import model.SubscriptionCapabilities
import retrofit2.HttpException
import review.AppReviewPromptFeatures
import storage.AuthCache
import storage.PreferenceMigrator
import subscriptionmapper.toSubscription
import util.AppUtils
import vouchermapper.toClaimedVoucher

/**
 * The signed-in user's account: the cached user and invited driver, and the account-service and
 * GraphQL calls about them, with their errors translated to UserException or NetworkException.
 */
class UserRepository(
    val context: Context,
    val userApi: UserApi,
    val graphQLApi: GraphQLApi,
    val preferenceMigrator: PreferenceMigrator,
    val authCache: AuthCache
) {
    // Other names that parts of this class and its callers use for the same two stores.
    val sharedPreferencesUtil get() = preferenceMigrator
    /**
     * Same object as sharedPreferencesUtil; completeInvitedDriver and fetchUser write the
     * organization id through this name.
     */
    private val dataStore get() = preferenceMigrator
    /**
     * Same object as authCache; hasAccessToken reads the stored access token through it.
     */
    private val sessionManager get() = authCache

    /**
     * Holds fetched user data. Reading it before fetchUser has succeeded once throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("cachedUser")
    lateinit var user: User

    // The names the screens use for the cached user and the refreshes.
    @get:JvmName("currentUserValue")
    val currentUser get() = user

    /**
     * Returns the cached user as it is, without a request, and throws like the property does when
     * no fetch has succeeded yet.
     */
    fun getCurrentUser() = user

    /**
     * Returns the cached user without a request; only fetchUser and completeInvitedDriver build
     * it, the setters replace it with copies.
     */
    fun getCachedUser() = user

    // The names the login and verification screens use for the calls below.
    suspend fun resetPassword(temporaryPassword: String, newPassword: String, verificationCode: String?) =
        changePassword(temporaryPassword, newPassword, verificationCode)

    /**
     * Same request as requestChangePhoneNumber, including its mapping of HTTP 400 to
     * ChangePhoneNumberMailStillValidException.
     */
    suspend fun changePhoneNumber() = requestChangePhoneNumber()

    // The error texts that most calls share: none of them has a specific exception.
    private val specificExceptionFor = SpecificExceptionForMapper

    /**
     * Lets ::specificExceptionFor be passed where translateException expects a (String) ->
     * UserException? function; it calls the same mapper the property holds.
     */
    private fun specificExceptionFor(error: String) = SpecificExceptionForMapper(error)

    /**
     * One-argument form for callers that want the shared error-text mapping without naming it;
     * downloadInvoice, fetchUser, getActiveDriverCount and getAppReviewPromptFeatures use it.
     */
    private fun specificExceptionFor(e: Exception) = translateException(e, specificExceptionFor)

    /**
     * Starts empty and is filled by the invited-driver screens; completeInvitedDriver sends its
     * current contents, so it must be complete before that call.
     */
    var invitedDriver: InvitedDriver = InvitedDriver()

    /**
     * The lambda returning null means no error code or message becomes a UserException here, so
     * only the network mapping or the original error can come out.
     */
    suspend fun getBookingUser(): BookingUser {
        return try {
            ModelMapper.toBookingUser(userApi.getBookingUser())
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }

    /**
     * Which endpoint is used depends on the cached user's access info, so the user must be fetched
     * first; if it is not, the read throws inside the try and goes through translateException too.
     */
    suspend fun getCards(): List<Card> {
        try {
            // Customer accounts get the customer-wide card list; any other account gets only its
            // personal cards.
            val cards = if (getUser().accessInfo.isCustomer()) {
                userApi.getCustomerCards().resultList.map { ModelMapper.toCard(it) }
            } else {
                userApi.getPersonalCards().resultList.map { ModelMapper.toCard(it) }
            }

            return cards
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }

    /**
     * Maps every entry of the result list to a Driver; an empty list from the server gives an
     * empty list here.
     */
    suspend fun getConnectedDrivers(): List<Driver> {
        return try {
            userApi.getConnectedDrivers().resultList.map { ModelMapper.toDriver(it) }
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }
    /**
     * Needs a current subscription on the cached user: when it is null, the !! throws a
     * NullPointerException, which is translated like a failed request.
     */
    suspend fun getCurrentInsurance(): CurrentInsurance {
        return try {
            val subscriptionId = getUser().currentSubscription!!.id
            val insuranceDto = userApi.getCurrentInsurance(subscriptionId)
            // Only the insurance type is taken from the response; any other fields of the DTO are
            // dropped.
            CurrentInsurance(
                insuranceType = ModelMapper.toInsuranceType(insuranceDto.insuranceType)
            )
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }
/**
 * Returns the customer record; checkActiveSubscriptionForMaximumNumberOfDrivers reads its empty
 * driver slot count from it.
 */
suspend fun getCustomer(): Customer {
    return try {
        ModelMapper.toCustomer(userApi.getCustomer())
    } catch (e: Exception) {
        throw translateException(e) { null }
    }
}

    /**
     * Errors map to no specific UserException, only to a network exception or the original error.
     */
    suspend fun getCustomerAccountStates(): CustomerAccountStates {
        return try {
            ModelMapper.toCustomerAccountStates(userApi.getCustomerStates())
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }

    /**
     * Plain accessor for the cached user; most methods below read through it, so each of them
     * needs a prior successful fetchUser or completeInvitedDriver.
     */
    fun getUser(): User {
        return user
    }

    /**
     * Besides returning the driver, replaces the cached user with a copy whose drivers license is
     * the one just fetched, so the two stay in step.
     */
    suspend fun getDriver(): Driver {
        return try {
            ModelMapper.toDriver(userApi.getDriver()).also {
                // This runs after the request succeeded; if no user is cached yet, getUser throws
                // here and the fetched driver is lost in the catch.
                user = getUser().copy(driversLicense = it.driversLicense)
            }
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }

    fun hasAccessToken(): Boolean {
        // Reads the token straight from the AuthCache preferences by key; a missing, empty or
        // whitespace-only value gives false, any other text gives true.
        return !sessionManager.preferences.getString("authcacheimpl.access_token", "").isNullOrBlank()
    }

    /**
     * Maps an error to the first specific [UserException] found in the API error codes,
     * then in the account service error, then to a network exception, else returns it unchanged.
     */
    private fun translateException(
        e: Exception,
        specificExceptionFor: (String) -> UserException? = SpecificExceptionForMapper
    ): Exception {
        // Every error code is run through the mapper and the first one that maps wins: codes ["A",
        // "B"] where only "B" maps yield B's exception. No error list, or none mapping, leaves
        // null.
        var finalException: Exception? = e.asCyrelioException?.errors?.mapNotNull { specificExceptionFor(it.code) }?.firstOrNull()
        if (finalException == null) {
            // Second try: the single account-service error message, only when no error code
            // matched.
            finalException = e.asAccountServiceException?.error?.let { specificExceptionFor(it) }
        }
        if (finalException == null) {
            // Third try: whatever network exception AppUtils builds from the error, when it builds
            // one.
            finalException = AppUtils.toNetworkException(e)
        }
        if (finalException == null) {
            // Last resort: the caught error itself, so translateException never returns null and
            // always gives the caller something to throw.
            finalException = e
        }
        return finalException
    }


    /**
     * Reads the notification settings and maps them with the same mapper
     * setDriverNotificationSettings uses for its response.
     */
    suspend fun getDriverNotificationSettings(): DriverNotificationSettingsEntity {
        try {
            val dto = userApi.getDriverNotificationSettings()
            return ModelMapper.toNotificationSettings(dto)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * The response wraps the driver in a driver field; only that part is mapped and returned.
     */
    suspend fun getDriverWithId(driverId: String): Driver {
        try {
            val dto = userApi.getUserDriver(driverId)
            return ModelMapper.toDriver(dto.driver)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun getDriversLicenseStatus(): DriversLicenseStatus {
        try {
            val dto = userApi.getDriversLicenseStatus()
            // The first enum value whose value equals the server text wins; a text no value
            // matches, including null, falls back to UNKNOWN instead of failing.
            val status = DriversLicenseStatus.values().firstOrNull() { it.value == dto.status}
            return status ?: DriversLicenseStatus.UNKNOWN
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * Each server invoice becomes an Invoice with id, number, date, amount and document id in that
     * order; nothing else is kept.
     */
    suspend fun getInvoices(): List<Invoice> {
        try{
            val dto = userApi.getInvoices()
            return dto.resultList.map {
                Invoice(it.id, it.invoiceNumber, it.invoiceDate, it.amount, it.documentId)
            }
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * Wraps the token string from the response; the applicationId is passed through to the request
     * unchanged.
     */
    suspend fun getIxsafenSdkToken(applicationId: String): IxsafenToken {
        try{
            val dto = userApi.getIxsafenSdkToken(applicationId)
            return IxsafenToken(dto.sdkToken)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * Throws a translated NullPointerException when the cached user has no current subscription,
     * before any request is sent.
     */
    suspend fun getPossibleInsuranceTypes() : List<InsuranceType> {

        try{
            val subscriptionId = getUser().getCurrentSubscription()!!.id
            val perResult = userApi.getPossibleInsuranceTypes(subscriptionId)
            return perResult.map { ModelMapper.toInsuranceType(it) }
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun getPossibleSubscriptions(): List<PossibleSubscription> {
        try{
            val possibleSubscriptions = mutableListOf<PossibleSubscription>()
            // One price request is made for each subscription type, one after another, so n types
            // cost n + 1 calls and any single failure aborts the whole list.
            for(dto in userApi.getPossibleSubscriptions()){
                val subId = dto.subscriptionTypeId
                // The language code is read from the cached user each time through the loop, so a
                // cached user is needed even though the first request does not use it.
                val langCode = getUser().preferredLanguage.code
                val priceDto = userApi.getSubscriptionPrices(subId, langCode)

                val pos = PossibleSubscription(AppUtils.toSubscriptionType(dto),
                                                 AppUtils.toSubscriptionPrices(priceDto))
                possibleSubscriptions.add(pos)
            }

            // The list comes back in server order and is sorted here; see the comparator for the
            // order.
            return possibleSubscriptions.sortedWith(PossibleSubscriptionComparator())
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * Sort subscriptions with fixed operator subcription last in list.
     */
    class PossibleSubscriptionComparator : Comparator<PossibleSubscription> {
        /**
         * Returns negative, zero or positive as p1 sorts before, with or after p2; Boolean
         * comparison treats false as less than true.
         */
        override fun compare(p1: PossibleSubscription, p2: PossibleSubscription): Int {
            // A fixed-operator entry sorts after every other entry; two fixed-operator entries
            // compare as equal.
            if(p1.type.fixedOperator || p2.type.fixedOperator) return p1.type.fixedOperator.compareTo(p2.type.fixedOperator)

            val n1 = p1.type.displayName
            val n2 = p2.type.displayName

            // Entries without a display name sort after named ones but before fixed-operator
            // entries, and compare as equal to each other.
            if(n1 == null || n2 == null) return (n1 == null).compareTo(n2 == null)

            // Plain String compareTo, which is case-sensitive: "Zeta" sorts before "alpha" because
            // uppercase letters come first.
            return n1.compareTo(n2)
        }
    }

    /**
     * Each constant carries the text sent as the question type to getQuestionByType.
     */
    enum class Question(val question: String) {
        SUBSCRIPTION_CANCELLATION_REASONS("subscription_cancellation"),
        UPLOADABLE_DOCUMENT_TYPES("uploadable_documentTypes")
    }

    /**
     * Sends the cached user's organization id as text and language code along with the question
     * text; each answer becomes an Option of id and name.
     */
    suspend fun getQuestionByType(question: Question) = try {
        userApi.getQuestionByType(user.organization.id.toString(), user.preferredLanguage.code, question.question).map { dto ->
            Option(dto.id, dto.name)
        }
    } catch (e: Exception) {
        throw translateException(e, specificExceptionFor)
    }

    /**
     * Needs a current subscription; only its two change permissions are copied into
     * SubscriptionCapabilities.
     */
    suspend fun getSubscriptionCapabilities() = try {
        val id = user.currentSubscription!!.id
        val subscriptionCapabilitiesDTO = userApi.getSubscriptionCapabilities(id)
        SubscriptionCapabilities(
            subscriptionCapabilitiesDTO.changeBuyOffAllowedBook,
            subscriptionCapabilitiesDTO.changeOwnRiskAllowedAccount
        )
    } catch (e: Exception) {
        throw translateException(e, specificExceptionFor)
    }

    /**
     * Used by fetchUser and completeInvitedDriver to fill the user's subscription list; errors
     * thrown here are translated once here and again by those callers.
     */
    suspend fun getSubscriptions() = try {
        userApi.getUserSubscriptions().resultList.map { dto -> dto.toSubscription() }
    } catch (e: Exception) {
        throw translateException(e, specificExceptionFor)
    }

    suspend fun getVouchers(): List<ClaimedVoucher> = try {
        // Asks for a single page of at most 1000 vouchers starting at cursor "0"; a null response
        // or missing edges gives an empty list.
        graphQLApi.getVouchers("0", 1000)?.edges?.map { edge ->
            edge.node.toClaimedVoucher()
        } ?: emptyList()
    } catch (e: Exception) {
        throw translateException(e, specificExceptionFor)
    }

    /**
     * The true flag marks the block as permanent; suspendCard sends the same request with false.
     */
    suspend fun permanentlyBlockCard(card: Card) = try {
        userApi.blockCard(card.id, BlockCardRequestDTO(true))
    } catch (e: Exception) {
        throw translateException(e, PermanentlyBlockCardErrorMapper)
    }

    suspend fun replaceCard(card: Card, driver: Driver?, type: CardType, number: String?, pinCode: String, twoFactorCode: String?): CardStatus = try {
        // cardNumber?.toLong() throws NumberFormatException on non-digit text, and that error also
        // goes through ReplaceCardErrorMapper; a null number stays null.
        val replaceCardRequestDTO = ReplaceCardRequestDTO(driverId = driver?.driverId, cardTypeId = type.cardId, cardNumber = number?.toLong(), pincode = pinCode)
        // Read with !!, so a user without a current subscription throws here, before the request.
        val id = user.currentSubscription!!.id
        val replaceCardResponseDTO = userApi.replaceCard(twoFactorCode, id, card.id, replaceCardRequestDTO)
        // The response status text is turned into a CardStatus with fromValue; addCard uses
        // fromStatus for the same kind of response.
        CardStatus.fromValue(replaceCardResponseDTO.status)
    } catch (e: Exception) {
        throw translateException(e, ReplaceCardErrorMapper)
    }

    /**
     * Errors use the shared mapper; the request result is returned as the server gave it.
     */
    suspend fun requestCardPinCode(card: Card) = try {
        userApi.requestCardPinCode(card.id)
    } catch (e: Exception) {
        throw translateException(e, specificExceptionFor)
    }

    suspend fun requestChangePhoneNumber() {
        try {
            userApi.requestChangePhoneNumber()
        } catch (e: Exception) {
            // Any HTTP 400 becomes this exception, whatever the body says; every other error goes
            // through translateException without a mapper.
            if (e is HttpException && e.code() == 400) throw UserException.ChangePhoneNumberMailStillValidException
            throw translateException(e)
        }
    }

    /**
     * The code is sent in the cached user's preferred language, so the user must be cached first.
     */
    suspend fun requestInvitedDriverVerificationCode(phoneNumber: String) {
        try {
            val dto = RequestInvitedDriverVerificationCodeDTO(
                phone = phoneNumber,
                languageCode = getUser().preferredLanguage.code
            )
            userApi.requestInvitedDriverVerificationCode(dto)
        } catch (e: Exception) {
            throw translateException(e)
        }
    }

    /**
     * Takes a username and asks the server to send a temporary password; changePassword then uses
     * it as the current password.
     */
    suspend fun requestTemporaryPassword(username: String) {
        try {
            userApi.requestTemporaryPassword(ForgotPasswordDTO(username))
        } catch (e: Exception) {
            throw translateException(e)
        }
    }

    suspend fun requestVerificationCode() {
        try {
            userApi.requestVerificationCode(RequestVerificationCodeDTO(getUser().preferredLanguage.code))
        } catch (e: Exception) {
            // Reading the body with string() consumes it, so the body text is read only this once.
            val componentErrorBody = (e as? HttpException)?.response()?.errorBody()?.string()
            // Exact comparison with the raw body, including the surrounding double quotes of the
            // JSON string; any other text, even with different spacing, falls through to
            // translateException.
            if (componentErrorBody == "\"Current phone number does not meet criteria (E.164). E.164 numbers are formatted [+][country code][phone number] and can have a maximum of fifteen digits.\"") {
                throw UserException.WrongPhoneNumberException
            }
            throw translateException(e)
        }
    }

    suspend fun setDriverNotificationSettings(
        settings: DriverNotificationSettingsEntity,
        driverNotificationsEnabled: Boolean
    ): DriverNotificationSettingsEntity {
        try {
            // Sends the settings together with the master switch and returns the settings as the
            // server stored them, not the ones passed in.
            return userApi.setDriverNotificationSettings(
                ModelMapper.toDriverNotificationSettingsDTO(
                    settings,
                    driverNotificationsEnabled
                )
            ).let { settingsDTO -> ModelMapper.toNotificationSettings(settingsDTO) }
        } catch (e: Exception) {
            throw translateException(e)
        }
    }

    suspend fun setNotificationPreference(preference: NotificationPreference) {
        try {
            // Only the push notification flag of the preference is sent.
            userApi.notificationPreference(preference.let {
                NotificationPreferenceDTO(
                    it.pushNotificationEnabled
                )
            })
        } catch (e: Exception) {
            throw translateException(e)
        }
    }

    suspend fun setUserPreferredLanguage(language: Language) {
        try {
            userApi.updateUserPreferredLanguage(language.code)
            // The cached user is replaced only after the server accepted the new language; on
            // failure the old language stays cached.
            user = getUser().copy(preferredLanguage = language)
        } catch (e: Exception) {
            throw translateException(e)
        }
    }

    suspend fun suspendCard(card: Card) {
        try {
            userApi.blockCard(card.id, BlockCardRequestDTO(false))
        } catch (e: Exception) {
            // Maps exact server messages to UserException values; a message with any other text
            // gives null, so the error falls back to the network mapping or stays as it is.
            throw translateException(e) {
                when (it) {
                    "Missing miniTraveler with cardId" -> UserException.MiniTravelerNotFound
                    "Only eDriver can have subcards" -> UserException.NoEDriver
                    "This api is not supported for minors/subcards. Please contact your driver organization." -> UserException.Minor
                    "Try again in some minutes or contact with support at support@service.example" -> UserException.TryAgainLater
                    "This api is not supported for managers" -> UserException.Manager
                    "Account is blocked. Please renew/change your drivers license." -> UserException.AccountBlocked
                    else -> null
                }
            }
        }
    }

    /**
     * Runs in order: the sync request first, then a fresh driver fetch, so the cached drivers
     * license reflects the result of the sync.
     */
    suspend fun syncDriversLicenseStatusWithIxsafen() {
        try {
            userApi.syncDriversLicenseStatusWithIxsafen(
                IxsafenCheckDataDTO()
            )
            val userDto = userApi.getDriver()
            // A null drivers license from the server clears the cached one.
            user = getUser().copy(driversLicense = userDto.driversLicense?.toDriversLicense())
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun activateCard(
        card: Card,
    ) {
        try {
            // Undoes suspendCard through the unblock endpoint; errors use the shared mapper.
            userApi.unblockCard(cardId = card.id)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun updateCompanyAddress(
        street: String,
        houseNumber: Int,
        city: String,
        postalCode: String,
        countryCode: String,
    ): CustomerAddressEntity? {
        return try {
            // A company address has no house number addition, and AddressInput has no country
            // field, so countryCode is not sent.
            val addressInput = AddressInput(
                street = street,
                houseNumber = houseNumber,
                houseNumberAddition = "",
                postalCode = postalCode,
                city = city,
            )
            // Same input type as updateUserAddress; AddressType.BUSINESS differs. A null response
            // gives a null result instead of an error.
            graphQLApi.updateAddress(type = AddressType.BUSINESS, input = addressInput)
                ?.toAddressFromFields()
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * Sends only the driver id; deactivateDriver and deleteDriver work the same way.
     */
    suspend fun activateDriver(driver: Driver) {
        try {
            userApi.activateDriver(driverId = driver.driverId)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * Returns null when the GraphQL response is null; any field mapping is done by
     * toAddressFromFields.
     */
    suspend fun updateUserAddress(
        street: String,
        houseNumber: Int,
        houseNumberAddition: String,
        postalCode: String,
        city: String,
    ): CustomerAddressEntity? {
        return try {
            val addressInput = AddressInput(
                street = street,
                houseNumber = houseNumber,
                houseNumberAddition = houseNumberAddition,
                postalCode = postalCode,
                city = city,
            )
            // AddressType.PRIVATE and the house number addition set the call apart from
            // updateCompanyAddress.
            graphQLApi.updateAddress(type = AddressType.PRIVATE, input = addressInput)
                ?.toAddressFromFields()
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun addCard(
        driver: Driver?,
        cardType: CardType,
        cardNumber: String?,
        pinCode: String,
        twoFactorCode: String?,
    ): CardStatus {
        return try {
            // The subscription id is read with !!, so a user without a current subscription throws
            // here, and that error also goes through AddCardErrorMapper. cardNumber?.toLong()
            // throws on any non-digit text and drops leading zeros, so "0123" is sent as 123.
            userApi.addCard(
                twoFactorCode = twoFactorCode,
                subscriptionId = getUser().currentSubscription!!.id,
                addCardRequestDTO = AddCardRequestDTO(
                    driverId = driver?.driverId,
                    cardTypeId = cardType.cardId,
                    cardNumber = cardNumber?.toLong(),
                    pinCode = pinCode,
                ),
            ).let { CardStatus.fromStatus(it.status) }
        } catch (e: Exception) {
            throw translateException(e, AddCardErrorMapper)
        }
    }

    /**
     * All four settings are sent as given; the cached user's settings are replaced only after the
     * request succeeds.
     */
    suspend fun updateUserSettings(settings: UserSettings) {
        try {
            userApi.updateUserSettings(
                userSettingsDTO = UserSettingsDTO(
                    carVisibilitySwitchAllowed = settings.carVisibilitySwitchAllowed,
                    exclusiveFleetReservationShortenAllowed = settings.exclusiveFleetReservationShortenAllowed,
                    automaticCancelNoShowExclusiveFleet = settings.automaticCancelNoShowExclusiveFleet,
                    automaticCancelNoShowExclusiveFleetTime = settings.automaticCancelNoShowExclusiveFleetTime,
                )
            )
            user = getUser().copy(
                userSettings = settings
            )
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * The OTP code, which may be null, is sent as the two-factor code; the response is turned into
     * a UserDriverEntity by toUserDriver.
     */
    suspend fun addDriver(firstName: String, lastNamePrefix: String, lastName: String, email: String, otpCode: String?): UserDriverEntity {
        return try {
            val requestDTO = AddDriverRequestDTO(
                firstName = firstName,
                lastNamePrefix = lastNamePrefix,
                lastName = lastName,
                email = email
            )
            toUserDriver(userApi.addDriver(twoFactorCode = otpCode, addDriverRequestDTO = requestDTO))
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    /**
     * Copies the document's type, MIME type, data, file name and description into the request
     * unchanged and wraps it in UploadableDocumentDTO.
     */
    suspend fun uploadDocument(document: Document) {
        try {
            val documentDTO = DocumentDTO(
                documentType = document.documentType,
                mimeType = document.mimeType,
                data = document.data,
                fileName = document.fileName,
                description = document.description
            )

            val uploadableDocumentDTO = UploadableDocumentDTO(
                document = documentDTO
            )
            userApi.uploadDocument(uploadableDocumentDTO)
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    /**
     * Returns the end date the server confirmed, which can differ from the one asked for and can
     * be null.
     */
    suspend fun cancelSubscription(subscriptionId: String, endDate: String,  reason: Int): String? {
        try {
            val cancelSubscriptionBodyDTO = CancelSubscriptionBodyDTO(
                endDate = endDate,
                reason = reason
            )
            val cancelSubscriptionResponseDTO = userApi.cancelSubscription(subscriptionId, cancelSubscriptionBodyDTO)
            return cancelSubscriptionResponseDTO.endDate
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    suspend fun verifyPhoneNumber(phoneNumber: String) {
        try {
            val accountVerifyPhoneNumberDTO = AccountVerifyPhoneNumberDTO(phoneNumber)
            userApi.verifyPhoneNumber(accountVerifyPhoneNumberDTO)
            // Any failure in this block, from the request or from getUser(), becomes
            // PhoneVerificationException, so the cause is not passed on. The cached user is
            // replaced only after the request succeeds, with the phone number verified.
            user = getUser().copy(phoneVerified = true)
        } catch (e: Exception) {
            throw UserException.PhoneVerificationException
        }
    }

    /**
     * Both the current and the new PIN code are sent in one request, with the optional two-factor
     * code; errors go through ChangeCardPinCodeErrorMapper.
     */
    suspend fun changeCardPinCode(card: Card, oldPinCode: String, newPinCode: String, twoFactorCode: String?) {
        try {
            val changePinCodeRequestDTO = ChangePinCodeRequestDTO( currentPinCode = oldPinCode, newPinCode = newPinCode)
            userApi.changeCardPinCode(twoFactorCode, card.id,changePinCodeRequestDTO)
        } catch (e: Exception) {
            throw translateException(e, ChangeCardPinCodeErrorMapper)
        }
    }

    /**
     * The new type's id and start date are sent for the current subscription; a user without one
     * throws a translated NullPointerException.
     */
    suspend fun changeCurrentInsurance(type: InsuranceType) {
        try {
            val currentSubscription = getUser().currentSubscription!!
            val subscriptionId = currentSubscription.id

            val changeInsuranceBodyDTO = ChangeInsuranceBodyDTO(type.id, type.startDate)
            userApi.changeCurrentInsurance(subscriptionId, changeInsuranceBodyDTO)
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    suspend fun changeEmail(email: String, twoFactorCode: String?) {
        try {
            val changeEmailRequestDTO = ChangeEmailRequestDTO(email)
            userApi.changeEmail(twoFactorCode, changeEmailRequestDTO)
            // The cached email changes only after the server accepted the request.
            user = getUser().copy(email = email)
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    /**
     * Unlike the other calls, errors skip translateException, so no error code or message becomes
     * a UserException; resetPassword calls this too.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String, twoFactorCode: String?) {
        try {
            val resetPasswordData = ResetPasswordDTO(
                oldPassword = currentPassword,
                password = newPassword
            )
            userApi.changePassword(twoFactorCode, resetPasswordData)
        } catch (e: Exception) {
            // Prefer the mapped network error; otherwise rethrow the original one
            throw e.toNetworkException() ?: e
        }
    }

  suspend fun changeSubscription(subscriptionId: String, subscriptionType: SubscriptionType, startDate: String) {
    try {
      // The server count is taken before the change; equal is allowed: 3 active drivers with a
      // maximum of 3 passes, 4 throws MaxDriversException, which then goes through
      // translateException like any other error.
      val numberOfDrivers = getActiveDriverCount()
      if (numberOfDrivers > subscriptionType.maximumNumberOfDrivers) {
        throw UserException.MaxDriversException
      }
      val requestDTO = ChangeSubscriptionBodyDTO(
        subscriptionTypeId = subscriptionType.id,
        startDate = startDate
      )
      userApi.changeSubscription(subscriptionId, requestDTO)
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  /**
   * @throws UserException.MaxDriversException
   */
  private suspend fun checkActiveSubscriptionForMaximumNumberOfDrivers() {
    try {
      val customer = getCustomer()
      // Only exactly zero free slots is rejected; any other value, including negative, lets the
      // caller go on.
      if (customer.emptyDriverSlotAvailable == 0) {
        throw UserException.MaxDriversException
      }
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  /**
   * @throws UserException.VoucherAlreadyClaimedException
   */
  suspend fun claimVoucher(voucherCode: String): Voucher {
    return try {
      val voucherDTO = userApi.claimVoucher(VoucherRequestDTO(voucherCode))
      val voucher = Voucher(voucherDTO.voucherValidationResult, voucherDTO.voucherValueAmount)
      // The check is exact and case-sensitive: any other validation result, not only an
      // already-claimed code, is reported as VoucherAlreadyClaimedException.
      if (voucher.validationResult != "Claimed") {
        throw UserException.VoucherAlreadyClaimedException
      }
      voucher
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  /**
   * Sends only the driver id; errors use the shared mapper.
   */
  suspend fun deactivateDriver(driver: Driver) {
    try {
      userApi.deactivateDriver(driver.driverId)
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  /**
   * Sends only the driver id, like deactivateDriver; errors use the shared mapper.
   */
  suspend fun deleteDriver(driver: Driver) {
    try {
      userApi.deleteDriver(driver.driverId)
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  suspend fun completeInvitedDriver(twoFactorCode: String): User {
    return try {
      // invitedDriver starts empty; the invited-driver screens fill it in before this call. The
      // verification code is sent as the two-factor code.
      val userDriverDTO = userApi.completeInvitedDriver(
        twoFactorCode,
        ModelMapper.toInvitedDriverDTO(invitedDriver)
      )

      // Runs only after the invite was completed, so a failure here still leaves the invite done
      // on the server but no user cached.
      val subscriptions = getSubscriptions()
      val userSettingsDTO = userApi.getUserSettings()

      // Roles are read with RoleDTO.fromValue and driver statuses with fromValue, where fetchUser
      // uses fromBackendName; unknown role names are dropped by mapNotNull.
      this.user = User(
        userId = userDriverDTO.user.userId,
        username = userDriverDTO.user.username,
        email = userDriverDTO.user.email,
        firstName = userDriverDTO.driver.firstName,
        lastNamePrefix = userDriverDTO.driver.prefix,
        lastName = userDriverDTO.driver.lastName,
        phoneNumber = userDriverDTO.driver.mobilePhoneNumber,
        phoneVerified = userDriverDTO.driver.isPhoneVerified,
        preferredLanguage = Language(userDriverDTO.user.language),
        organization = Organization.fromId(userDriverDTO.driver.organizationId),
        roles = Role.toRoles(userDriverDTO.user.userRoles.mapNotNull { RoleDTO.fromValue(it) }),
        mustChangePassword = userDriverDTO.user.isMustChangePassword,
        driverId = userDriverDTO.driver.driverId,
        driversLicense = userDriverDTO.driver.driversLicense?.let { ModelMapper.toDriversLicense(it) },
        driverStatuses = userDriverDTO.driver.driverStates.map { Driver.Status.fromValue(it) },
        subscriptions = subscriptions,
        userSettings = ModelMapper.toUserSettings(userSettingsDTO),
        customerId = userDriverDTO.user.customerId
      )

      // Same key fetchUser writes with putInt, so either path leaves the current organization id
      // stored.
      dataStore.setValue("key_organization", getUser().organization.id)

      // Returns the user just cached, so callers and later reads of the property see the same
      // object.
      return getUser()
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

    /**
     * Fetches the invoice for the token, decodes its Base64 data and writes it as
     * "Cyrelio-<fileName>" in the app's external downloads folder, replacing any file of that
     * name.
     */
    suspend fun downloadInvoice(token: String): File {
        // Any failure, including the checks below, goes through the shared error mapping.
        return try {
            val document = userApi.downloadInvoice(token)
            val base64data: String = document.data
            // An empty or whitespace-only data field stops the download before any file is
            // touched.
            if (base64data.isBlank()) {
                throw UserException.NoDocumentDataException
            }
            val downloadFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            // The server's file name is put after the "Cyrelio-" prefix inside the downloads
            // folder; the name may contain path parts.
            val invoiceFile: File = File(String.format("%s/Cyrelio-%s", downloadFolder, document.fileName))
            val baseFolderPath = File(String.format("%s", downloadFolder)).canonicalPath
            // Rejects names that resolve outside the folder after canonicalizing: "a/../../b.pdf"
            // gives Cyrelio-a/../../b.pdf, which resolves to b.pdf beside the folder and fails.
            // The added separator also rejects a path equal to the folder.
            if (!invoiceFile.canonicalPath.startsWith(baseFolderPath + File.separator)) {
                throw IllegalArgumentException("Invalid document file name")
            }
            // Malformed Base64 throws IllegalArgumentException here, before the file is opened, so
            // no partial file is written.
            val pdfAsBytes: ByteArray = Base64.decode(base64data, Base64.DEFAULT)

            // save the byte array to file.
            FileOutputStream(invoiceFile).use { os ->
                os.write(pdfAsBytes)
                // use closes the stream after the write even when writing throws.
                os.flush()
            }
            invoiceFile
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    /**
     * Builds and caches the user from the account user, the user settings and either the booking
     * user or the driver, then stores the organization id.
     */
    suspend fun fetchUser(): User {
        return try {
            val accountUserDTO = userApi.getAccountUser()
            val userSettingsDTO = userApi.getUserSettings()

            // Third-party users are built from the booking user instead of the driver.
            user = if (accountUserDTO.userRoles.contains(RoleDTO.THIRD_PARTY.nameInBackend)) {
                // getBookingUser translates its own errors, so such an error is translated again
                // by the catch below.
                val bookingUser = getBookingUser()

                User(
                    userId = accountUserDTO.userId,
                    username = accountUserDTO.username,
                    email = accountUserDTO.email,
                    firstName = bookingUser.firstName,
                    lastNamePrefix = bookingUser.lastNamePrefix,
                    lastName = bookingUser.lastName,
                    phoneNumber = null,
                    phoneVerified = null,
                    preferredLanguage = Language(accountUserDTO.language),
                    organization = Organization.fromId(bookingUser.organizationId),
                    roles = Role.toRoles(accountUserDTO.userRoles.mapNotNull { roleName -> RoleDTO.fromBackendName(roleName) }),
                    mustChangePassword = accountUserDTO.isMustChangePassword,
                    userSettings = ModelMapper.toUserSettings(dto = userSettingsDTO),
                    customerId = accountUserDTO.customerId,
                    driversLicense = null,
                    driverStatuses = emptyList(),
                    subscriptions = emptyList(),
                    driverId = null
                )
            } else {
                // Driver and subscriptions are fetched one after the other; either failing leaves
                // the previous cached user in place.
                val driverDTO = userApi.getDriver()
                val subscriptions = getSubscriptions()

                User(
                    userId = accountUserDTO.userId,
                    username = accountUserDTO.username,
                    email = accountUserDTO.email,
                    firstName = driverDTO.firstName,
                    lastNamePrefix = driverDTO.prefix,
                    lastName = driverDTO.lastName,
                    phoneNumber = driverDTO.mobilePhoneNumber,
                    phoneVerified = driverDTO.isPhoneVerified,
                    preferredLanguage = Language(accountUserDTO.language),
                    organization = Organization.fromId(driverDTO.organizationId),
                    roles = Role.toRoles(accountUserDTO.userRoles.mapNotNull { roleName -> RoleDTO.fromBackendName(roleName) }),
                    mustChangePassword = accountUserDTO.isMustChangePassword,
                    userSettings = ModelMapper.toUserSettings(dto = userSettingsDTO),
                    customerId = accountUserDTO.customerId,
                    driversLicense = driverDTO.driversLicense?.let { ModelMapper.toDriversLicense(dto = it) },
                    driverStatuses = driverDTO.driverStates.map { driverState ->
                        Driver.Status.fromBackendName(
                            driverState
                        )
                    },
                    subscriptions = subscriptions,
                    driverId = driverDTO.driverId
                )
            }

            // Read from the user just assigned, so the stored id always matches the new cached
            // user.
            val organizationValue = this.user.organization.id
            dataStore.putInt("key_organization", organizationValue)

            // Returns the newly cached user; callers can also read it later through the user
            // property.
            this.user
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    suspend fun getActiveDriverCount(): Int {
        return try {
            // Only the count in the response's result field is returned; changeSubscription
            // compares it with the maximum.
            userApi.getActiveDriverCount().result
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    suspend fun getAppReviewPromptFeatures(): AppReviewPromptFeatures? {
        return try {
            val reviewPrompt = graphQLApi.getAppReviewPromptFeatures()
            // A null GraphQL response gives null instead of an error; otherwise both flags are
            // copied as they are.
            reviewPrompt?.let {
                AppReviewPromptFeatures(
                    dashboard = it.dashboard,
                    postBooking = it.postBooking
                )
            }
        } catch (e: Exception) {
            throw specificExceptionFor(e)
        }
    }

    // ---- Names the invited-driver screens use ----

    suspend fun submitInvitedDriver(verificationCode: String): User = completeInvitedDriver(verificationCode)

    // ---- Names the account screens use ----

    suspend fun getDrivers() = getConnectedDrivers()

    /**
     * Same call as getDriver, so it also refreshes the cached drivers license.
     */
    suspend fun fetchDriver() = getDriver()

    suspend fun getCurrentDriver() = getDriver()

    /**
     * Same server count that changeSubscription checks against the subscription's maximum.
     */
    suspend fun fetchDriverCount() = getActiveDriverCount()

    /**
     * Checks that the current subscription still has an empty driver slot, before the add-driver
     * screen opens; throws UserException.MaxDriversException when it has none.
     */
    suspend fun addDriver() = checkActiveSubscriptionForMaximumNumberOfDrivers()

    /**
     * Same request as requestCardPinCode and requestNewPinCode.
     */
    suspend fun requestPin(card: Card) = requestCardPinCode(card)

    suspend fun changePinCode(card: Card, currentPinCode: String, newPinCode: String, otp: String?) =
        changeCardPinCode(card, currentPinCode, newPinCode, otp)

    /**
     * Same call as getDriverNotificationSettings.
     */
    suspend fun fetchNotificationSettings() = getDriverNotificationSettings()

    suspend fun saveNotificationSettings(settings: DriverNotificationSettingsEntity, driverNotificationsEnabled: Boolean) =
        setDriverNotificationSettings(settings, driverNotificationsEnabled)

    /**
     * Both this and getDocumentTypes take any Question, so the constant passed decides what is
     * fetched.
     */
    suspend fun getQuestion(question: Question) = getQuestionByType(question)

    suspend fun getDocumentTypes(question: Question) = getQuestionByType(question)

    suspend fun changeDeductable(type: InsuranceType) = changeCurrentInsurance(type)

    /**
     * Runs the sync then refreshes the cached drivers license, as
     * syncDriversLicenseStatusWithIxsafen does.
     */
    suspend fun completeIxsafenVerification() = syncDriversLicenseStatusWithIxsafen()

    /**
     * Changes the cached user's language only after the server accepts it.
     */
    suspend fun updateCommunicationLanguage(language: Language) = setUserPreferredLanguage(language)

    suspend fun updateAddress(street: String, houseNumber: Int, houseNumberAddition: String, postalCode: String, city: String) =
        updateUserAddress(street, houseNumber, houseNumberAddition, postalCode, city)

    suspend fun confirmPhoneNumber(verificationCode: String) = verifyPhoneNumber(verificationCode)

    suspend fun requestPhoneNumberChange() = requestChangePhoneNumber()

    /**
     * Same call as getInvoices; each invoice carries the document id.
     */
    suspend fun fetchInvoices() = getInvoices()

    /**
     * The argument is passed on as the download token.
     */
    suspend fun downloadDocument(documentId: String) = downloadInvoice(documentId)

    // ---- Names the booking screens use ----

    suspend fun requestNewPinCode(card: Card) = requestCardPinCode(card)

    /**
     * Needs a current subscription on the cached user, like getPossibleInsuranceTypes.
     */
    suspend fun getInsuranceTypes(): List<InsuranceType> = getPossibleInsuranceTypes()
}
