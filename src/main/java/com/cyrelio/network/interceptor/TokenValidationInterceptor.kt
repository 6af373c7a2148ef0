package com.cyrelio.network.interceptor

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.AuthCache

/**
 * Renews an expired access token before a request that carries it is sent.
 */
class TokenValidationInterceptor : Interceptor, KoinComponent {
    private val sessionManager: AuthCache by inject()
    private val tokenRefresher: TokenRefresher by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only bearer requests are checked, so the identity host's own token requests pass as they are.
        if (request.header("Authorization")?.startsWith("Bearer ") == true && sessionManager.isAccessTokenExpired &&
            runBlocking { tokenRefresher.refreshAccessToken() }
        ) {
            return chain.proceed(request.newBuilder().header("Authorization", "Bearer ${sessionManager.accessToken}").build())
        }
        return chain.proceed(request)
    }
}
