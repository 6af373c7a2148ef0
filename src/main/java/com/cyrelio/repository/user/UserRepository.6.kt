package com.cyrelio.repository.user

import android.content.Context
import com.cyrelio.network.model.subscription.ChangeSubscriptionBodyDTO
import com.cyrelio.network.model.voucher.VoucherRequestDTO
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.sharedmodels.Language
import com.cyrelio.sharedmodels.Organization
import com.cyrelio.sharedmodels.subscription.SubscriptionType
import com.cyrelio.sharedmodels.user.Driver
import com.cyrelio.sharedmodels.user.InvitedDriver
import com.cyrelio.sharedmodels.user.Role
import com.cyrelio.sharedmodels.user.RoleDTO
import com.cyrelio.sharedmodels.user.User
import com.cyrelio.sharedmodels.voucher.Voucher
import app.mapper.ModelMapper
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
  private lateinit var invitedDriver: InvitedDriver

  suspend fun changeSubscription(customerId: String, subscriptionType: SubscriptionType, paymentMethodId: String) {
    try {
      val numberOfDrivers = getActiveDriverCount()
      // The active driver count is checked against the new type's limit before any request is
      // sent. A count equal to the maximum is allowed.
      if (numberOfDrivers > subscriptionType.maximumNumberOfDrivers) {
        throw UserException.MaxDriversException
      }
      val requestDTO = ChangeSubscriptionBodyDTO(
        untaggedSubscriptionType = subscriptionType.id,
        token = paymentMethodId
      )
      userApi.changeSubscription(customerId, requestDTO)
    } catch (e: Exception) {
      // This also catches the MaxDriversException thrown above, so it goes through
      // translateException like API failures.
      throw translateException(e, specificExceptionFor)
    }
  }

  /**
   * @throws UserException.MaxDriversException
   */
  private suspend fun checkActiveSubscriptionForMaximumNumberOfDrivers() {
    try {
      val customer = getCustomer()
      // Only exactly zero free slots fails this check.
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
      // This is an exact, case-sensitive match. Every other validation result, whatever its cause,
      // is reported as already claimed.
      if (voucher.validationResult != "Claimed") {
        throw UserException.VoucherAlreadyClaimedException
      }
      voucher
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  suspend fun deactivateDriver(driver: Driver) {
    try {
      userApi.deactivateDriver(driver.driverId)
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  suspend fun deleteDriver(driver: Driver) {
    try {
      userApi.deleteDriver(driver.driverId)
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

  suspend fun completeInvitedDriver(invitationCode: String): User {
    return try {
      // invitedDriver is lateinit and must be assigned before this call. Otherwise reading it
      // throws, and that error is translated like the others.
      val userDriverDTO = userApi.completeInvitedDriver(
        invitationCode,
        ModelMapper.toInvitedDriverDTO(invitedDriver)
      )

      // These run after the completion call has already been made. If either fails, user is not
      // assigned.
      val subscriptions = getSubscriptions()
      val userSettingsDTO = userApi.getUserSettings()

      this.user = User(
        userId = userDriverDTO.user.userId,
        username = userDriverDTO.user.username,
        email = userDriverDTO.user.email,
        firstName = userDriverDTO.driver.firstName,
        prefix = userDriverDTO.driver.prefix,
        lastName = userDriverDTO.driver.lastName,
        mobilePhoneNumber = userDriverDTO.driver.mobilePhoneNumber,
        phoneVerified = userDriverDTO.driver.isPhoneVerified,
        language = Language(userDriverDTO.user.language),
        organization = Organization.fromId(userDriverDTO.driver.organizationId),
        roles = Role.toRoles(userDriverDTO.user.userRoles.mapNotNull { RoleDTO.fromValue(it) }),
        mustChangePassword = userDriverDTO.user.isMustChangePassword,
        driverId = userDriverDTO.driver.driverId,
        driversLicense = userDriverDTO.driver.driversLicense?.let { ModelMapper.toDriversLicense(it) },
        driverStates = userDriverDTO.driver.driverStates.map { Driver.Status.fromValue(it) },
        subscriptions = subscriptions,
        userSettings = ModelMapper.toUserSettings(userSettingsDTO),
        customerId = userDriverDTO.user.customerId
      )

      // This is stored only after every request above has succeeded.
      dataStore.setValue("key_organization", getUser().organization.id)

      return getUser()
    } catch (e: Exception) {
      throw translateException(e, specificExceptionFor)
    }
  }

}
