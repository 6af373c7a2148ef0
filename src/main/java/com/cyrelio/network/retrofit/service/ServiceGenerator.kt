package com.cyrelio.network.retrofit.service

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.google.android.play.core.assetpacks.v0_2
import com.cyrelio.network.interceptor.ApiTypeInterceptor
import com.cyrelio.network.interceptor.ApiVersionInterceptor
import com.cyrelio.network.interceptor.AuthHeaderInterceptor
import com.cyrelio.network.interceptor.EtagCacheInterceptor
import com.cyrelio.network.interceptor.GraphQLTokenInterceptor
import com.cyrelio.network.interceptor.OrganizationHeaderInterceptor
import com.cyrelio.network.interceptor.RequestTimingInterceptor
import com.cyrelio.network.interceptor.TokenRefreshAuthenticator
import com.cyrelio.network.interceptor.TokenValidationInterceptor
import com.cyrelio.network.retrofit.api.AuthorizationApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.b_2
import okhttp3.c_2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services over a shared set of Koin-injected interceptors, cache and cookie jar.
 */
interface ServiceGenerator {
    companion object : KoinComponent {
        /**
         * Each `by inject()` field resolves lazily on first access, so Koin must be started before
         * any create or get call.
         */
        private val cache : c_2 by inject()
        private val cookieJar : ClearableCookieJar by inject()
        private val organizationHeaderInterceptor : OrganizationHeaderInterceptor by inject()
        private val apiVersionInterceptor : ApiVersionInterceptor by inject()
        private val etagCacheInterceptor : EtagCacheInterceptor by inject()
        private val tokenValidationInterceptor : TokenValidationInterceptor by inject()
        private val graphQLTokenInterceptor : GraphQLTokenInterceptor by inject()
        private val requestTimingInterceptor : RequestTimingInterceptor by inject()
        private val loggingInterceptor : HttpLoggingInterceptor by inject()
        private val tokenRefreshAuthenticator : TokenRefreshAuthenticator by inject()
        private val gsonConverterFactory : GsonConverterFactory by inject()

        fun <T> createService(interceptor: Array<Interceptor>, serviceClass: Class<T>, authenticator: b_2?, baseUrl: String): T {
            // Client construction is serialized on the companion object.
            return synchronized(this) {
                val builder = v0_2.h(
                    cache,
                    cookieJar,
                    interceptor.copyOf(),
                    authenticator ?: b_2.H,
                    tokenValidationInterceptor
                )
                v0_2.g(baseUrl, OkHttpClient(builder), gsonConverterFactory).create(serviceClass)
            }
        }

        fun loggingInterceptor() = loggingInterceptor

        fun getIdentityServiceApi(): Any {
            // The Koin property is read by the interceptor through its parameter key
            getKoin().setProperty("IDENTITY_AUTH_HEADER", "true")
            // No authenticator is given here, so the b_2.H fallback applies.
            return createService(
                arrayOf<Interceptor>(
                    apiVersionInterceptor,
                    requestTimingInterceptor,
                    get<AuthHeaderInterceptor> { parametersOf("IDENTITY_AUTH_HEADER") },
                    loggingInterceptor()
                ),
                AuthorizationApi::class.java,
                null,
                "https://identity.carshare.example/"
            )
        }

        fun <T> getGWServiceApi(serviceClass: Class<T>): T {
            // Set before resolving AuthHeaderInterceptor so it reads "false"; the property is
            // global and also set by getIdentityServiceApi.
            getKoin().setProperty("IDENTITY_AUTH_HEADER", "false")
            val ah = get<AuthHeaderInterceptor> { parametersOf("IDENTITY_AUTH_HEADER") }
            // The property must hold "GWI" before ApiTypeInterceptor is resolved with this key.
            getKoin().setProperty("API_TYPE", "GWI")
            val interceptor = get<ApiTypeInterceptor> { parametersOf("API_TYPE") }
            val interceptors = arrayOf<Interceptor>(
                apiVersionInterceptor,
                interceptor,
                requestTimingInterceptor,
                etagCacheInterceptor,
                loggingInterceptor(),
                ah,
                organizationHeaderInterceptor
            )

            // Unlike the identity service, token refresh is handled by tokenRefreshAuthenticator.
            return createService(interceptors, serviceClass, authenticator = tokenRefreshAuthenticator, baseUrl = "https://rest.carshare.example/")
        }
    }
}
