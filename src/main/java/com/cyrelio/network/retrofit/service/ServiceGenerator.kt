/*
 * Builds Retrofit service proxies for an identity backend and a gateway backend from OkHttp parts
 * that Koin injects. getIdentityServiceApi and getGWServiceApi each set Koin properties, resolve
 * the parametrised interceptors and assemble an interceptor array, then call createService.
 * createService passes the shared cache, cookie jar, a copy of that array, an authenticator and
 * the token validation interceptor to v0_2.h. It then hands the built result, the base URL and the
 * Gson converter to v0_2.g and creates the requested service. Koin properties are global, so the
 * latest setProperty value is what any later reader sees.
 */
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
import okhttp3.Authenticator as b_2
import okhttp3.Cache as c_2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import retrofit2.converter.gson.GsonConverterFactory

interface ServiceGenerator {
    /**
     * Every dependency here is resolved lazily through by inject() on first access, and all
     * callers share the resulting single instances.
     */
    companion object : KoinComponent {
        val cache : c_2 by inject()
        val cookieJar : ClearableCookieJar by inject()
        private val organizationHeaderInterceptor : OrganizationHeaderInterceptor by inject()
        private val apiVersionInterceptor : ApiVersionInterceptor by inject()
        private val etagCacheInterceptor : EtagCacheInterceptor by inject()
        val tokenValidationInterceptor : TokenValidationInterceptor by inject()
        private val graphQLTokenInterceptor : GraphQLTokenInterceptor by inject()
        val tokenInterceptor get() = graphQLTokenInterceptor
        private val requestTimingInterceptor : RequestTimingInterceptor by inject()
        private val loggingInterceptor : HttpLoggingInterceptor by inject()
        private val tokenRefreshAuthenticator : TokenRefreshAuthenticator by inject()
        val authenticator get() = tokenRefreshAuthenticator
        private val gsonConverterFactory : GsonConverterFactory by inject()

        /**
         * Holding the companion's lock means only one service is built at a time. copyOf passes a
         * fresh array, so later writes to the caller's array do not reach v0_2.h. A null
         * authenticator becomes okhttp3 Authenticator.NONE.
         */
        fun <T> createService(interceptor: Array<Interceptor>, serviceClass: Class<T>, authenticator: b_2?, baseUrl: String): T {
            return synchronized(this) {
                val builder = v0_2.h(
                    cache,
                    cookieJar,
                    interceptor.copyOf(),
                    authenticator ?: b_2.NONE,
                    tokenValidationInterceptor
                )
                v0_2.g(baseUrl, builder.build(), gsonConverterFactory).create(serviceClass)
            }
        }

        fun loggingInterceptor() = loggingInterceptor

        // The names the network module uses for the builders above.
        fun defaultInterceptor() = loggingInterceptor()

        /**
         * Same signature and result as createService; it simply delegates.
         */
        fun <T> buildService(interceptor: Array<Interceptor>, serviceClass: Class<T>, authenticator: b_2?, baseUrl: String) =
            createService(interceptor, serviceClass, authenticator, baseUrl)

        /**
         * The single-argument overload always targets the gateway setup, never the identity one.
         */
        fun <T> createService(serviceClass: Class<T>) = getGWServiceApi(serviceClass)

        /**
         * The cast holds because getIdentityServiceApi always creates an AuthorizationApi, though
         * its return type is declared as Any.
         */
        fun createAuthorizationService() = getIdentityServiceApi() as AuthorizationApi

        /**
         * Identity calls pass no authenticator, and their base URL falls back to a default when
         * IDENTITY_URL is unset.
         */
        fun getIdentityServiceApi(): Any {
            // The Koin property is read by the interceptor through its parameter key
            getKoin().setProperty("IDENTITY_AUTH_HEADER", "true")
            // No authenticator is given here, so the b_2.NONE fallback applies.
            return createService(
                arrayOf<Interceptor>(
                    apiVersionInterceptor,
                    requestTimingInterceptor,
                    get<AuthHeaderInterceptor> { parametersOf("IDENTITY_AUTH_HEADER") },
                    loggingInterceptor()
                ),
                AuthorizationApi::class.java,
                null,
                getKoin().getProperty("IDENTITY_URL", "https://identity.carshare.example/")
            )
        }

        fun <T> getGWServiceApi(serviceClass: Class<T>): T {
            // This overwrites the "true" value that getIdentityServiceApi stores under the same
            // global key.
            getKoin().setProperty("IDENTITY_AUTH_HEADER", "false")
            val ah = get<AuthHeaderInterceptor> { parametersOf("IDENTITY_AUTH_HEADER") }
            // The property is set before the get on the next line, so any read made while the
            // interceptor is being resolved sees "GWI".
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

            // Only gateway services get tokenRefreshAuthenticator. The base URL comes from the
            // REST_URL property, with a default when it is missing.
            return createService(interceptors, serviceClass, authenticator = tokenRefreshAuthenticator, baseUrl = getKoin().getProperty("REST_URL", "https://rest.carshare.example/"))
        }
    }
}
