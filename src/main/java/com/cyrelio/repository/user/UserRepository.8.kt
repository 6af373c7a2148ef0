package com.cyrelio.repository.user

import android.content.Context
import app.booking.BookingUser
import app.customer.Customer
import app.mapper.ModelMapper
import app.util3.AppUtils
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.repository.error.asAccountServiceException
import com.cyrelio.repository.error.asCyrelioException
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.CustomerAccountStates
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.User
import insurance.CurrentInsurance
import storage.AuthCache
import storage.PreferenceMigrator

class UserRepository
constructor(
    private val context: Context,
    private val userApi: UserApi,
    private val graphQLApi: GraphQLApi,
    private val sharedPreferencesUtil: PreferenceMigrator,
    private val sessionManager: AuthCache
) {

    /**
     * Holds fetched user data
     */
    private lateinit var user: User

    private var invitedDriver: InvitedDriver = InvitedDriver()

    suspend fun getBookingUser(): BookingUser {
        return try {
            ModelMapper.toBookingUser(userApi.getBookingUser())
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }

    suspend fun getCards(): List<Card> {
        try {
            // Customer accounts read customer cards, all others personal cards; this needs the
            // user to be set.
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

    suspend fun getConnectedDrivers(): List<Driver> {
        return try {
            userApi.getConnectedDrivers().resultList.map { ModelMapper.toDriver(it) }
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }
    suspend fun getCurrentInsurance(): CurrentInsurance {
        return try {
            // A null current subscription throws inside the try, so it also goes through
            // translateException.
            val subscriptionId = getUser().currentSubscription!!.id
            val insuranceDto = userApi.getCurrentInsurance(subscriptionId)
            CurrentInsurance(
                insuranceType = ModelMapper.toInsuranceType(insuranceDto.insuranceType)
            )
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }
suspend fun getCustomer(): Customer {
    return try {
        ModelMapper.toCustomer(userApi.getCustomer())
    } catch (e: Exception) {
        throw translateException(e) { null }
    }
}

    suspend fun getCustomerAccountStates(): CustomerAccountStates {
        return try {
            ModelMapper.toCustomerAccountStates(userApi.getCustomerStates())
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }

    // Throws UninitializedPropertyAccessException if the user has not been assigned yet.
    fun getUser(): User {
        return user
    }

    suspend fun getDriver(): Driver {
        return try {
            ModelMapper.toDriver(userApi.getDriver()).also {
                // Replaces only the stored user's driver's license and keeps every other field.
                user = getUser().copy(driversLicense = it.driversLicense)
            }
        } catch (e: Exception) {
            throw translateException(e) { null }
        }
    }

    fun hasAccessToken(): Boolean {
        // A missing, empty or blank stored token all count as no access token.
        return !sessionManager.preferences.getString("authcacheimpl.access_token", "").isNullOrBlank()
    }

    /**
     * Maps an error to the first specific [UserException] found in the API error codes,
     * then in the account service error, then to a network exception, else returns it unchanged.
     */
    private fun translateException(
        e: Exception,
        specificExceptionFor: (String) -> UserException?
    ): Exception {
        // The first API error code with a specific exception wins; codes that map to null are
        // skipped.
        var finalException = asCyrelioException(e)?.errors?.mapNotNull { specificExceptionFor(it.code) }?.firstOrNull()
        if (finalException == null) {
            // Account service errors are consulted only when no API error code produced a specific
            // exception.
            finalException = e.asAccountServiceException()?.error?.let { specificExceptionFor(it) }
        }
        if (finalException == null) {
            // Falls back to a network exception when the error maps to one; a null result falls
            // through.
            finalException = AppUtils.toNetworkException(e)
        }
        if (finalException == null) {
            // The original exception is the last resort, so this never returns null.
            finalException = e
        }
        return finalException
    }

    enum class Question(val question: String) {
        SUBSCRIPTION_CANCELLATION_REASONS("subscription_cancellation"),
        UPLOADABLE_DOCUMENT_TYPES("uploadable_documentTypes")
    }
}
