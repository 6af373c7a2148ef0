package com.cyrelio.repository.user

import android.content.Context
import com.cyrelio.network.model.graphql.type.AddressInput
import com.cyrelio.network.model.graphql.type.AddressType
import com.cyrelio.network.model.registration.IxsafenCheckDataDTO
import com.cyrelio.network.model.user.AddCardRequestDTO
import com.cyrelio.network.model.user.UserSettingsDTO
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.sharedmodels.signup.CardType
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.CardStatus
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.sharedmodels.user.UserSettings
import app.customer.CustomerAddressEntity
import mapper.toAddressFromFields
import mapper.toDriversLicense
import storage.AuthCache
import storage.PreferenceMigrator

class UserRepository(
    private val context: Context,
    private val userApi: UserApi,
    private val graphQLApi: GraphQLApi,
    private val dataStore: PreferenceMigrator,
    private val sessionStore: AuthCache,
) {

    private var user: User? = null
    private var invitedDriver: InvitedDriver? = null

    suspend fun syncDriversLicenseStatusWithIxsafen() {
        try {
            // The sync must finish before the driver is fetched again, so the cached licence
            // reflects the synced status. Only driversLicense is copied onto the cached user.
            userApi.syncDriversLicenseStatusWithIxsafen(
                IxsafenCheckDataDTO()
            )
            val userDto = userApi.getDriver()
            user = getUser().copy(driversLicense = userDto.driversLicense?.toDriversLicense())
        } catch (e: Exception) {
            // Every failure is rethrown through translateException, so callers never see the raw
            // exception.
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun activateCard(
        card: Card,
    ) {
        try {
            userApi.unblockCard(cardId = card.id)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun updateCompanyAddress(
        postalCode: String?,
        houseNumber: Int,
        houseNumberAddition: String?,
        streetName: String?,
        city: String?,
    ): CustomerAddressEntity? {
        return try {
            val addressInput = AddressInput(
                address = streetName,
                houseNumber = houseNumber,
                houseNumberAddition = houseNumberAddition,
                postcode = postalCode,
                city = city,
            )
            // Same input as updateUserAddress; only AddressType.BUSINESS differs. A null response
            // gives a null result instead of an error.
            graphQLApi.updateAddress(type = AddressType.BUSINESS, input = addressInput)
                ?.toAddressFromFields()
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun activateDriver(driver: Driver) {
        try {
            userApi.activateDriver(id = driver.driverId)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun updateUserAddress(
        postalCode: String?,
        houseNumber: Int,
        houseNumberAddition: String?,
        streetName: String?,
        city: String?,
    ): CustomerAddressEntity? {
        return try {
            val addressInput = AddressInput(
                address = streetName,
                houseNumber = houseNumber,
                houseNumberAddition = houseNumberAddition,
                postcode = postalCode,
                city = city,
            )
            // AddressType.PRIVATE is the only difference from updateCompanyAddress.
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
        cardName: String?,
        pinCode: String?,
    ): CardStatus {
        return try {
            // The subscription id is read with !!, so a user without a current subscription throws
            // here, and that error also goes through AddCardExceptionMapper. cardNumber?.toLong()
            // throws on any non-digit text and drops leading zeros, so "0123" is sent as 123.
            userApi.addCard(
                pinCode = pinCode,
                subscriptionId = getUser().currentSubscription!!.id,
                addCardRequestDTO = AddCardRequestDTO(
                    driverId = driver?.driverId,
                    issuerIdentificationNumber = cardType.cardId,
                    lastFour = cardNumber?.toLong(),
                    cardHolderName = cardName,
                ),
            ).let { CardStatus.fromStatus(it.status) }
        } catch (e: Exception) {
            // Card errors use their own mapper rather than specificExceptionFor, unlike every
            // other call in this class.
            throw translateException(e, AddCardExceptionMapper)
        }
    }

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
            // The cache is replaced only after the server accepts the settings. If the call
            // throws, the cached user keeps its old settings.
            user = getUser().copy(
                settings = settings
            )
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }
}
