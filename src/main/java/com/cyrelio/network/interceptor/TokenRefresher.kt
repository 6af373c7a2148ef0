package com.cyrelio.network.interceptor

import com.cyrelio.network.retrofit.api.AuthorizationApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import storage.AuthCache

/**
 * Trades the stored refresh token for a new access token at the identity host.
 */
class TokenRefresher(
    private val sessionManager: AuthCache,
    private val authorizationApi: AuthorizationApi,
) {
    private val mutex = Mutex()

    /**
     * False when no refresh token is stored or the identity host refuses it; the stored tokens are
     * replaced only on success. Refreshes run one at a time, so each sends the refresh token that
     * the one before it stored.
     */
    suspend fun refreshAccessToken(): Boolean = mutex.withLock {
        val refreshToken = sessionManager.refreshToken ?: return@withLock false
        try {
            val accessTokenDto = authorizationApi.refreshToken(grantType = "refresh_token", refreshToken = refreshToken)
            sessionManager.saveAccessToken(accessTokenDto.accessToken, accessTokenDto.expiresIn)
            sessionManager.saveRefreshToken(accessTokenDto.refreshToken)
            true
        } catch (e: Exception) {
            false
        }
    }
}
