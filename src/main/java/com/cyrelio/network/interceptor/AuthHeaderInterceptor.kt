package com.cyrelio.network.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import storage.AuthCache

/**
 * The identity host gets the app's client id; every other host gets the session's bearer token,
 * when there is one.
 */
class AuthHeaderInterceptor(
    private val identityHeader: Boolean,
    private val sessionManager: AuthCache,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (identityHeader) {
            builder.header("Authorization", Credentials.basic("app_android_v1", ""))
        } else if (sessionManager.accessToken.isNotBlank()) {
            builder.header("Authorization", "Bearer ${sessionManager.accessToken}")
        }
        return chain.proceed(builder.build())
    }
}
