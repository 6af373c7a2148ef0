package com.cyrelio.network.interceptor

import com.cyrelio.network.retrofit.api.AuthorizationApi
import storage.AuthCache

/**
 * Trades the stored refresh token for a new access token at the identity host.
 */
class TokenRefresher(
    private val sessionManager: AuthCache,
    private val authorizationApi: AuthorizationApi,
) {
    /**
     * False when no refresh token is stored or the identity host refuses it; the stored tokens are
     * replaced only on success.
     */
    suspend fun refreshAccessToken(): Boolean {
        val refreshToken = sessionManager.refreshToken ?: return false
        return try {
            val accessTokenDto = authorizationApi.refreshToken(grantType = "refresh_token", refreshToken = refreshToken)
            sessionManager.saveAccessToken(accessTokenDto.accessToken, accessTokenDto.expiresIn)
            sessionManager.saveRefreshToken(accessTokenDto.refreshToken)
            true
        } catch (e: Exception) {
            false
        }
    }
}
