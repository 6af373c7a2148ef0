package com.cyrelio.repository.util

import retrofit2.Response

/**
 * Maps a successful body with [mapper]; a 400 error body is turned into a failure by [throwableMapper].
 */
internal suspend inline fun <reified T, reified R> Response<T>.map(
    mapper: suspend (T) -> R,
    throwableMapper: (String) -> Throwable? = { GenericException }
): Outcome<R?, Throwable> {
    return if (isSuccessful) {
        // A successful response with no body still counts as success, carrying null.
        success(body()?.let { mapper(it) })
    } else if (code() == 400) {
        // A missing error body, or a mapper that returns null, falls back to GenericException.
        errorBody()?.string()?.let(throwableMapper)?.let(::failure) ?: failure(GenericException)
    } else failure(GenericException)
}
