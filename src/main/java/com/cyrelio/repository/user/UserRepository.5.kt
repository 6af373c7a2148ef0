package com.cyrelio.repository.user

import android.content.Context
import app.customer.UserDriverEntity
import app.document.Document
import app.mapper.toUserDriver
import com.cyrelio.network.model.document.DocumentDTO
import com.cyrelio.network.model.document.UploadableDocumentDTO
import com.cyrelio.network.model.driver.AddDriverRequestDTO
import com.cyrelio.network.model.insurance.ChangeInsuranceBodyDTO
import com.cyrelio.network.model.login.ResetPasswordDTO
import com.cyrelio.network.model.subscription.CancelSubscriptionBodyDTO
import com.cyrelio.network.model.user.ChangeEmailRequestDTO
import com.cyrelio.network.model.user.ChangePinCodeRequestDTO
import com.cyrelio.network.model.verification.AccountVerifyPhoneNumberDTO
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.User
import errors.toNetworkException
import storage.AuthCache
import storage.PreferenceMigrator

class UserRepository(
    private val context: Context,
    private val userApi: UserApi,
    private val graphQLApi: GraphQLApi,
    private val dataStore: PreferenceMigrator,
    private val sessionStore: AuthCache
) {

    private lateinit var user: User
    private var invitedDriver: InvitedDriver? = null

    suspend fun addDriver(firstName: String, lastNamePrefix: String, lastName: String, email: String, customerId: String): UserDriverEntity {
        return try {
            val requestDTO = AddDriverRequestDTO(
                firstName = firstName,
                lastNamePrefix = lastNamePrefix,
                lastName = lastName,
                email = email
            )
            // The response is mapped to UserDriverEntity inside the try, so mapping errors are
            // translated the same way as request errors.
            toUserDriver(userApi.addDriver(customerId = customerId, requestDTO = requestDTO))
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    suspend fun uploadDocument(document: Document) {
        try {
            val documentDTO = DocumentDTO(
                documentType = document.documentType,
                mimeType = document.mimeType,
                file = document.data,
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

    suspend fun cancelSubscription(customerId: String, subscriptionId: String,  period: Int): String {
        try {
            val cancelSubscriptionBodyDTO = CancelSubscriptionBodyDTO(
                subsciprtionId = subscriptionId,
                period = period
            )
            val cancelSubscriptionResponseDTO = userApi.cancelSubscription(customerId, cancelSubscriptionBodyDTO)
            // The caller gets the end date exactly as the server returned it; nothing here parses
            // or checks it.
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
            // replaced only after the request succeeds.
            user = getUser().copy(mustChangePassword = true)
        } catch (e: Exception) {
            throw UserException.PhoneVerificationException
        }
    }

    suspend fun changeCardPinCode(card: Card, oldPinCode: String, newPinCode: String, customerId: String) {
        try {
            val changePinCodeRequestDTO = ChangePinCodeRequestDTO( oldPinCode = oldPinCode, newPinCode = newPinCode)
            userApi.changeCardPinCode(customerId, card.id,changePinCodeRequestDTO)
        } catch (e: Exception) {
            // PIN errors are mapped by changeCardPinCodeException rather than
            // specificExceptionFor, so card-specific failures get their own exceptions.
            throw translateException(e, ::changeCardPinCodeException)
        }
    }

    suspend fun changeCurrentInsurance(type: InsuranceType) {
        try {
            // A current subscription is required. Without one, the null check throws before any
            // request is sent, and that error goes through translateException like a network
            // failure.
            val currentSubscription = getUser().currentSubscription!!
            val subscriptionId = currentSubscription.id

            val changeInsuranceBodyDTO = ChangeInsuranceBodyDTO(type.id, type.startDate)
            userApi.changeCurrentInsurance(subscriptionId, changeInsuranceBodyDTO)
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    suspend fun changeEmail(email: String, customerId: String) {
        try {
            val changeEmailRequestDTO = ChangeEmailRequestDTO(email)
            userApi.changeEmail(customerId, changeEmailRequestDTO)
            // The cached user takes the new email only after the server accepts the change. A
            // failed request leaves the old address in place.
            user = getUser().copy(email = email)
        } catch (e: Exception) {
            throw translateException(e, ::specificExceptionFor)
        }
    }

    suspend fun changePassword(currentPassword: String, newPassword: String, customerId: String) {
        try {
            val resetPasswordData = ResetPasswordDTO(
                oldPassword = currentPassword,
                password = newPassword
            )
            // Unlike the other changes, this one does not touch the cached user.
            userApi.changePassword(customerId, resetPasswordData)
        } catch (e: Exception) {
            // Prefer the mapped network error; otherwise rethrow the original one
            throw e.toNetworkException() ?: e
        }
    }
}
