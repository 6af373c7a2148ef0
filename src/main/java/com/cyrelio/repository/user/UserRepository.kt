package com.cyrelio.repository.user

import android.content.Context
import app.customer.DriverNotificationSettingsEntity
import app.invoice.Invoice
import app.mapper.ModelMapper
import app.ixsafen.IxsafenToken
import app.util3.AppUtils
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.sharedmodels.DriversLicenseStatus
import com.cyrelio.sharedmodels.insurance.InsuranceType
import com.cyrelio.sharedmodels.subscription.PossibleSubscription
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.User
import storage.AuthCache
import storage.PreferenceMigrator

class UserRepository (val context: Context,
                      val userApi: UserApi,
                      val graphQLApi: GraphQLApi,
                      val dataStore: PreferenceMigrator,
                      val sessionStore: AuthCache) {

    var user: User? = null
    var invitedDriver: InvitedDriver? = null

    suspend fun getDriverNotificationSettings(): DriverNotificationSettingsEntity {
        try {
            val dto = userApi.getDriverNotificationSettings()
            return ModelMapper.toNotificationSettings(dto)
        } catch (e: Exception) {
            // Any failure, including one while mapping, is rethrown as the exception
            // translateException returns.
            throw translateException(e, specificExceptionFor)
        }
    }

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
            // A status string matching no enum value becomes UNKNOWN instead of an error.
            val status = DriversLicenseStatus.values().firstOrNull() { it.value == dto.status}
            return status ?: DriversLicenseStatus.UNKNOWN
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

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

    suspend fun getIxsafenSdkToken(driverId: String): IxsafenToken {
        try{
            val dto = userApi.getIxsafenSdkToken(driverId)
            return IxsafenToken(dto.sdkToken)
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    suspend fun getPossibleInsuranceTypes() : List<InsuranceType> {

        try{
            // With no current subscription, !! throws NullPointerException, which the catch
            // translates like any API error.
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
            // This makes one price request per subscription type, and any failed request discards
            // the whole list.
            for(dto in userApi.getPossibleSubscriptions()){
                val subId = dto.subscriptionTypeId
                // The language code is read again for each subscription type.
                val langCode = getUser().preferredLanguage.code
                val priceDto = userApi.getSubscriptionPrices(subId, langCode)

                val pos = PossibleSubscription(AppUtils.toSubscriptionType(dto),
                                                 AppUtils.toSubscriptionPrices(priceDto))
                possibleSubscriptions.add(pos)
            }

            return possibleSubscriptions.sortedWith(PossibleSubscriptionComparator())
        } catch (e: Exception) {
            throw translateException(e, specificExceptionFor)
        }
    }

    /**
     * Sort subscriptions with fixed operator subcription last in list.
     */
    class PossibleSubscriptionComparator : Comparator<PossibleSubscription> {
        override fun compare(p1: PossibleSubscription, p2: PossibleSubscription): Int {
            // A fixed-operator entry sorts after every other entry. With p1 checked first, two
            // fixed-operator entries give 1 in either order.
            if(p1.subscriptionType.fixedOperator) return 1
            if(p2.subscriptionType.fixedOperator) return -1

            val n1 = p1.subscriptionType.displayName
            val n2 = p2.subscriptionType.displayName

            // Entries without a display name sort after named ones but before fixed-operator
            // entries.
            if(n1 == null) return 1
            if(n2 == null) return -1

            // String.compareTo is case-sensitive, so "basic" sorts after "Premium" because 'b'
            // (98) is greater than 'P' (80).
            return n1.compareTo(n2)
        }
    }

}
