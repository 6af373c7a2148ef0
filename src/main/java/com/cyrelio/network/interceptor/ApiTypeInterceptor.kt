package com.cyrelio.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Names the API the gateway routes to (GWI for the REST gateway). */
class ApiTypeInterceptor(private val apiType: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("x-gw-api-type", apiType).build())
}
