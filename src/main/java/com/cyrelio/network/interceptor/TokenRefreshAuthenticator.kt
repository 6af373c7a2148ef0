package com.cyrelio.network.interceptor

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import storage.AuthCache

/**
 * Answers a 401 from the REST host by refreshing the access token once and repeating the request
 * with it.
 */
class TokenRefreshAuthenticator(
    private val sessionManager: AuthCache,
    private val tokenRefresher: TokenRefresher,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A repeated request that is refused again is given up, so a bad session can't loop.
        if (response.priorResponse != null || !runBlocking { tokenRefresher.refreshAccessToken() }) {
            return null
        }
        return response.request.newBuilder().header("Authorization", "Bearer ${sessionManager.accessToken}").build()
    }
}
