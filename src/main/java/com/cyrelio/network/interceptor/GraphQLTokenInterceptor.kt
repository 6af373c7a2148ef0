/*
 * Apollo HTTP interceptor that adds organization, language, client and bearer-token headers to
 * every GraphQL request. If the response body reads "401: Unauthorized", it asks TokenRefresher
 * for a new token and retries the request once. If the refresh fails, the first response is
 * returned. One mutex serialises both the token read and the refresh across concurrent requests.
 */
package com.cyrelio.network.interceptor

import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.cyrelio.sharedmodels.Organization
import kotlinx.coroutines.sync.Mutex
import language.LanguageManager
import storage.AuthCache
import storage.PreferenceMigrator

class GraphQLTokenInterceptor(
    private val sessionManager: AuthCache,
    private val languageManager: LanguageManager,
    private val sharedPreferencesUtil: PreferenceMigrator,
    private val tokenManager: TokenRefresher,
)  : HttpInterceptor {
    /**
     * The mutex is shared by every call on this instance, so only one coroutine reads or refreshes
     * the token at a time while the others wait.
     */
    private val mutex = Mutex()
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // Taking the lock outside the try, with the unlock in finally, releases the lock even if
        // getAccessToken throws.
        mutex.lock()
        var token = try {
            sessionManager.getAccessToken()
        } finally {
            mutex.unlock()
        }
        // do the initial request
        val response = chain.proceed(withAuthHeaders(request, token))
        // A 401 is recognised by the body text, compared ignoring case, not by status code. The
        // body is peeked, so a response that is passed on can still be read.
        if(response.body?.peek()?.readUtf8().toString().equals("401: Unauthorized", true)){
            // refresh token
            mutex.lock()
            try {
                val refreshResult = tokenManager.refreshAccessToken()
                if (refreshResult) {
                    // The retry uses whatever sessionManager returns after a successful refresh,
                    // not a value from refreshAccessToken.
                    token = sessionManager.getAccessToken()
                } else {
                    // return original response if refresh fails
                    return response
                }
            }
            finally {
                // This also runs on the early return above, so a failed refresh never leaves the
                // mutex held.
                mutex.unlock()
            }
            // The first body is closed before the retry because that response is discarded.
            response.body?.close()
            // retry request with new token
            return chain.proceed(withAuthHeaders(request, token))
        }else
            return response
    }

    fun withAuthHeaders(
        request: HttpRequest,
        token: String,
    ): HttpRequest {
        // The organization is read on every call, so a change in preferences applies from the next
        // request.
        val organization: Organization = sharedPreferencesUtil.getOrganization()
        val builder = request.newBuilder()
        builder.addHeader("x-gw-organization", organization.id.toString())
        builder.addHeader("x-gw-language", languageManager.getLanguage().code)
        builder.addHeader("apollographql-client-name", "android")
        builder.addHeader("apollographql-client-version", "v4.40.0")
        builder.addHeader("Authorization", "Bearer $token")

        return builder.build()
    }
}
