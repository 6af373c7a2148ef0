/*
 * Converts a Retrofit HttpException into an AccountServiceException built from the error code
 * decoded from its response body; every other case yields null.
 */
package com.cyrelio.repository.error

import com.cyrelio.network.model.error.AccountServiceErrorResponseDTO
import http.ResponseBodyUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

val Exception.asAccountServiceException: AccountServiceException?
    get() =
        if (this is HttpException) {
            // Found Error Body and transform to object error
            val bodyAsString = response()?.errorBody()?.let { ResponseBodyUtils.readable(it).string() }
            bodyAsString
                ?.let { body ->
                    try {
                        Json { ignoreUnknownKeys = true }.decodeFromString<AccountServiceErrorResponseDTO>(body)
                    } catch (e: Exception) {
                        // A body that is not valid JSON for the DTO ends the chain here, so
                        // callers get null instead of a thrown decoding error.
                        null
                    }
                }
                ?.let { AccountServiceException(it.error) }
        } else {
            null
        }
