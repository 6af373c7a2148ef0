package com.cyrelio.repository.user

import android.content.Context
import app.customer.DriverNotificationSettingsEntity
import app.customer.NotificationPreference
import app.mapper.ModelMapper
import com.cyrelio.network.model.card.BlockCardRequestDTO
import com.cyrelio.network.model.login.ForgotPasswordDTO
import com.cyrelio.network.model.user.NotificationPreferenceDTO
import com.cyrelio.network.model.verification.RequestInvitedDriverVerificationCodeDTO
import com.cyrelio.network.model.verification.RequestVerificationCodeDTO
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.sharedmodels.Language
import com.cyrelio.sharedmodels.user.Card
import com.cyrelio.sharedmodels.user.User
import retrofit2.HttpException
import storage.AuthCache
import storage.PreferenceMigrator

// Sends user-related requests to the backend: phone number changes, verification codes,
// temporary passwords, notification settings, preferred language and card suspension.
// It also keeps the cached current user.
class UserRepository(
    private val context: Context,
    private val sessionStore: AuthCache,
    private val dataStore: PreferenceMigrator,
    private val userApi: UserApi,
    private val graphQLApi: GraphQLApi
) {

    /**
     * Cached current user; setUserPreferredLanguage replaces it with a copy rather than changing
     * it in place.
     */
    private var user: User? = null

    suspend fun requestChangePhoneNumber() {
        try {
            userApi.requestChangePhoneNumber()
        } catch (e: Exception) {
            // Checked before the generic translation so a 400 becomes the specific phone-number
            // exception; moving it after the throw below would skip it.
            if (e is HttpException && e.code() == 400) throw UserException.ChangePhoneNumberMailStillValidException
            throw translateException(e)
        }
    }

    suspend fun requestInvitedDriverVerificationCode(email: String) {
        try {
            val dto = RequestInvitedDriverVerificationCodeDTO(
                email = email,
                language = getUser().preferredLanguage.code
            )
            userApi.requestInvitedDriverVerificationCode(dto = dto)
        } catch (e: Exception) {
            throw translateException(e)
        }
    }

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
            val componentErrorBody = (e as? HttpException)?.response()?.errorBody()?.string()
            // The body is compared as a raw string including its surrounding quotes, so any change
            // in the server's wording falls through to the generic translation below.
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
            // Only the push flag of the preference is sent.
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
            // The cached user is replaced only after the server accepts the new language; if the
            // request throws, the cache keeps the old value.
            user = getUser().copy(preferredLanguage = language)
        } catch (e: Exception) {
            throw translateException(e)
        }
    }

    suspend fun suspendCard(card: Card) {
        try {
            userApi.blockCard(card.id, BlockCardRequestDTO(false))
        } catch (e: Exception) {
            // Error messages are matched exactly against the server text; anything unlisted maps
            // to null inside the lambda.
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
}
