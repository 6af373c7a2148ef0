package com.google.android.play.core.assetpacks

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.okHttpClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.mp.KoinPlatformTools
import retrofit2.Converter
import retrofit2.Retrofit

/** Client builders shared by ServiceGenerator and the network module, and the map list's camera move. */
object v0_2 {
    /** OkHttp client settings: cache, cookies, the given interceptors in order, then the token check. */
    @JvmStatic
    fun h(cache: Cache, cookieJar: CookieJar, interceptors: Array<Interceptor>, authenticator: Authenticator, tokenValidationInterceptor: Interceptor): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder().cache(cache).cookieJar(cookieJar).authenticator(authenticator)
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.addInterceptor(tokenValidationInterceptor)
    }

    @JvmStatic
    fun g(baseUrl: String, client: OkHttpClient, converterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(converterFactory).build()

    /** The GraphQL client; its endpoint is the Koin property GRAPHQL_URL. */
    @JvmStatic
    fun i(tokenInterceptor: HttpInterceptor, client: OkHttpClient): ApolloClient = ApolloClient.Builder()
        .serverUrl(KoinPlatformTools.defaultContext().get().getProperty("GRAPHQL_URL", "https://rest.carshare.example/graphql"))
        .okHttpClient(client)
        .addHttpInterceptor(tokenInterceptor)
        .build()

    /** Moves the map's camera to the position at the zoom, animated or at once. */
    @JvmStatic
    fun r(map: GoogleMap, position: LatLng, zoom: Float, animated: Boolean) {
        val update = CameraUpdateFactory.newLatLngZoom(position, zoom)
        if (animated) map.animateCamera(update) else map.moveCamera(update)
    }
}
