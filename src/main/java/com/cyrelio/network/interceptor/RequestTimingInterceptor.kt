/*
 * Logs each request's method, path and elapsed milliseconds at debug level.
 */
package com.cyrelio.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs how long each request took. */
class RequestTimingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.nanoTime()
        val response = chain.proceed(chain.request())
        // Integer division truncates, so 2,999,999 ns logs as 2 ms; body reads after proceed
        // returns aren't counted.
        Log.d("RequestTiming", "${chain.request().method} ${chain.request().url.encodedPath} ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
