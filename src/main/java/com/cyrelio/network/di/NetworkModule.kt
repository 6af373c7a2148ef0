/*
 * Registers the app's networking dependencies in one Koin module: connectivity service, an HTTP
 * cache, OkHttp interceptors, a persistent cookie jar, token-handling objects, API services built
 * through ServiceGenerator, a GraphQL client and the Places client. Most bindings are single,
 * created on first request and then reused. ApiTypeInterceptor and AuthHeaderInterceptor are
 * factory, so each injection builds a new instance and reads its property again. Each get() is
 * resolved by type when the instance is created, so the order of bindings here does not matter,
 * but every requested type must be bound by then.
 */
package com.cyrelio.network.di

import android.content.Context
import android.net.ConnectivityManager
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.play.core.assetpacks.v0_2
import com.cyrelio.network.interceptor.ApiTypeInterceptor
import com.cyrelio.network.interceptor.ApiVersionInterceptor
import com.cyrelio.network.interceptor.AuthHeaderInterceptor
import com.cyrelio.network.interceptor.EtagCacheInterceptor
import com.cyrelio.network.interceptor.GraphQLTokenInterceptor
import com.cyrelio.network.interceptor.OrganizationHeaderInterceptor
import com.cyrelio.network.interceptor.RequestTimingInterceptor
import com.cyrelio.network.interceptor.TokenRefreshAuthenticator
import com.cyrelio.network.interceptor.TokenRefresher
import com.cyrelio.network.interceptor.TokenValidationInterceptor
import com.cyrelio.network.retrofit.api.AuthorizationApi
import com.cyrelio.network.retrofit.api.BookingApi
import com.cyrelio.network.retrofit.api.CarApi
import com.cyrelio.network.retrofit.api.CardApi
import com.cyrelio.network.retrofit.api.GoogleMapsApi
import com.cyrelio.network.retrofit.api.GraphQLApi
import com.cyrelio.network.retrofit.api.ImageApi
import com.cyrelio.network.retrofit.api.LanguageApi
import com.cyrelio.network.retrofit.api.PaymentApi
import com.cyrelio.network.retrofit.api.RegistrationApi
import com.cyrelio.network.retrofit.api.UserApi
import com.cyrelio.network.retrofit.service.ServiceGenerator
import storage.AuthCache
import storage.PreferenceMigrator
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.converter.gson.GsonConverterFactory
import cache.CacheStore

/**
 * The sizes are computed once, when the module block runs. For example, a 256 MiB max heap gives a
 * 32 MiB cache.
 */
val networkModule = module {
    // Get the available max memory
    val maxMemory = Runtime.getRuntime().maxMemory()
    // Use 1/8th of the max memory as the HTTP cache size.
    val cacheSize = maxMemory / 8

    single { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    // The size comes from the heap limit but caps the on-disk cache in cacheDir, in bytes.
    single { Cache(androidContext().cacheDir, cacheSize) }
    single { GsonConverterFactory.create() }
    single { OrganizationHeaderInterceptor(get(), get()) }
    single { CacheStore() }
    single { TokenValidationInterceptor() }
    single { RequestTimingInterceptor() }
    single { EtagCacheInterceptor(get()) }
    single { ApiVersionInterceptor() }
    // Level NONE means this interceptor logs nothing, even when added to a client.
    single { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE } }
    // Koin's getProperty without a default fails at resolution if API_TYPE is not set.
    factory { ApiTypeInterceptor(getProperty<String>("API_TYPE")) }
    // toBoolean gives true only for "true" in any letter case; anything else, such as "1" or
    // "yes", gives false.
    factory { AuthHeaderInterceptor(getProperty<String>("IDENTITY_AUTH_HEADER").toBoolean(), get()) }
    // Cookies are held in memory by SetCookieCache and written to SharedPreferences, so they
    // outlive process restarts.
    single<ClearableCookieJar> { PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(androidContext())) }
    single { TokenRefreshAuthenticator(get(), get()) }
    single { TokenRefresher(get(), get()) }
    single { GraphQLTokenInterceptor(get(), get(), get(), get()) }
    // Lazily created shared instance, guarded by the companion lock
    single {
        val context = androidContext()
        // The first check skips the lock once an instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one. This binding and any code reading
        // PreferenceMigrator.instance share the same object.
        PreferenceMigrator.instance ?: synchronized(PreferenceMigrator.Companion) {
            PreferenceMigrator.instance ?: PreferenceMigrator(context).also { PreferenceMigrator.instance = it }
        }
    }
    
    //Authentication Cache
    single { AuthCache(androidContext()) }

    // REST API
    single { ServiceGenerator.createService(CarApi::class.java) }
    single { ServiceGenerator.createService(LanguageApi::class.java) }
    single { ServiceGenerator.createService(RegistrationApi::class.java) }
    single { ServiceGenerator.createService(CardApi::class.java) }
    single { ServiceGenerator.createService(PaymentApi::class.java) }
    single<AuthorizationApi> { ServiceGenerator.createAuthorizationService() }
    single { ServiceGenerator.createService(UserApi::class.java) }
    single { ServiceGenerator.createService(ImageApi::class.java) }
    single { ServiceGenerator.createService(BookingApi::class.java) }
    // Google maps
    single { ServiceGenerator.buildService(arrayOf<Interceptor>(ServiceGenerator.defaultInterceptor()), GoogleMapsApi::class.java, null, getProperty("MAPS_URL", "https://maps.googleapis.com/maps/api/")) }

    // GraphQL
    single {
        // copyOf() below hands the builder its own array rather than this one.
        val interceptors = arrayOf<Interceptor>(ServiceGenerator.defaultInterceptor())
        // The authenticator and token interceptor are read before taking the lock. A null
        // authenticator falls back to Authenticator.NONE.
        val authenticator = ServiceGenerator.authenticator
        val tokenInterceptor = ServiceGenerator.tokenInterceptor
        // The cache, cookie jar and token-validation interceptor are read and the client is built
        // while holding the ServiceGenerator monitor.
        synchronized(ServiceGenerator) {
            val builder = v0_2.h(ServiceGenerator.cache, ServiceGenerator.cookieJar, interceptors.copyOf(), authenticator ?: Authenticator.NONE, ServiceGenerator.tokenValidationInterceptor)
            v0_2.i(tokenInterceptor, builder.build())
        }
    }
    single { GraphQLApi(get()) }

    // Places SDK
    single { Places.createClient(androidContext()) }
    // Because this is single, one session token is shared by every injection for the container's
    // lifetime.
    single { AutocompleteSessionToken.newInstance() }
}
