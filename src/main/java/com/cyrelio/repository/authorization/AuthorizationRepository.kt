/*
 * Logs a user in with the password grant and stores the returned access and refresh tokens in the
 * session cache. API failures are rethrown after mapping. Recognised authorization error
 * descriptions become LoginException cases, other errors become network exceptions where possible,
 * and anything else is rethrown unchanged.
 */
package com.cyrelio.repository.authorization

import com.cyrelio.network.retrofit.api.AuthorizationApi
import com.cyrelio.repository.error.asAuthorizationException
import errors.toNetworkException
import storage.AuthCache
import storage.PreferenceMigrator

class AuthorizationRepository(
    private val authorizationApi: AuthorizationApi,
    val sessionManager: AuthCache,
    val sharedPreferencesUtil: PreferenceMigrator
) {

    suspend fun login(username: String, password: String, captchaToken: String) {
        val accessTokenDto = try {
            authorizationApi.login(
                grantType = "password",
                username = username,
                password = password,
                captchaResponse = "captchatoken:$captchaToken",
                scope = "app_client offline_access TripSegmentApi"
            )
        } catch (e: Exception) {
            // The authorization mapping is tried first, then toNetworkException, and finally the
            // original exception.
            throw e.asAuthorizationException?.let { details ->
                when {
                    // LockoutAttempt is checked before locked_out. A description ending in
                    // "LockoutAttempt3" gives 3, and one ending in a non-digit gives 0.
                    details.errorDescription.contains(
                        "LockoutAttempt"
                    ) -> {
                        // The number is taken from the last character of the description
                        LoginException.WrongUsernameOrPasswordException(
                            details.errorDescription.last().toString().toIntOrNull() ?: 0
                        )
                    }

                    details.errorDescription.contains(
                        "locked_out"
                    ) -> {
                        LoginException.TooManyLoginAttemptsException
                    }

                    else -> null
                }
            } ?: e.toNetworkException() ?: e
        }
        // Tokens are stored only after the call succeeds, with the access token saved before the
        // refresh token.
        sessionManager.saveAccessToken(accessTokenDto.accessToken, accessTokenDto.expiresIn)
        sessionManager.saveRefreshToken(accessTokenDto.refreshToken)
    }
}
