/*
 * Reads an HttpException's error body and decodes it into ErrorDetails carrying the error and its
 * description; non-HTTP exceptions, absent bodies and bodies that fail to decode all give null.
 */
package com.cyrelio.repository.error

import com.cyrelio.network.model.error.AuthorizationErrorResponseDTO
import http.ResponseBodyUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

val Exception.asAuthorizationException: ErrorDetails?
    get() =
        if (this is HttpException) {
            val bodyAsString = response()?.errorBody()?.let { ResponseBodyUtils.readable(it).string() }
            bodyAsString
                ?.let { body ->
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString<AuthorizationErrorResponseDTO>(body)
                    } catch (e: Exception) {
                        // Decoding failures become null instead of propagating, so callers can
                        // fall back to other error handling.
                        null
                    }
                }
                ?.let { ErrorDetails(it.error, it.error_description) }
        } else {
            null
        }
