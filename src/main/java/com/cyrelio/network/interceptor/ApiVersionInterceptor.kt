package com.cyrelio.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Tells the gateway which API version the app speaks. */
class ApiVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("x-gw-api-version", "1").build())
}
