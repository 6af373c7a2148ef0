/*
 * Only GET requests are handled; other methods pass straight through untouched. Entries are keyed
 * by the full URL string, so two URLs that differ only in query order are cached separately, and
 * every successful response with an ETag is stored under its key.
 */
package com.cyrelio.network.interceptor

import cache.CacheStore
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Conditional GETs: a stored ETag goes out as If-None-Match, and a 304 is answered from the
 * stored body.
 */
class EtagCacheInterceptor(private val cacheStore: CacheStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") {
            return chain.proceed(request)
        }
        val key = request.url.toString()
        val cached = cacheStore.get(key)
        val response = chain.proceed(
            if (cached == null) request else request.newBuilder().header("If-None-Match", cached.etag).build()
        )
        // The 304 is closed and rebuilt as a 200 so callers see an ordinary success, keeping the
        // 304's headers.
        if (response.code == 304 && cached != null) {
            response.close()
            return response.newBuilder().code(200).message("OK")
                .body(cached.body.toResponseBody(cached.contentType?.toMediaTypeOrNull())).build()
        }
        val etag = response.header("ETag")
        if (response.isSuccessful && etag != null) {
            val body = response.body ?: return response
            // Reading the body consumes it, so the caller gets a new body built from the same
            // bytes.
            val bytes = body.bytes()
            cacheStore.put(key, CacheStore.Entry(etag, bytes, body.contentType()?.toString()))
            return response.newBuilder().body(bytes.toResponseBody(body.contentType())).build()
        }
        return response
    }
}
