package com.cyrelio.repository.error

import com.cyrelio.network.model.error.CyrelioErrorResponseDTO
import http.ResponseBodyUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Null unless this is an HttpException whose error body decodes to a Cyrelio error list.
 */
val Exception.asCyrelioException: CyrelioException?
    get() =
        if (this is HttpException) {
            val bodyAsString = response()?.errorBody()?.let { ResponseBodyUtils.readable(it).string() }
            bodyAsString
                ?.let { body ->
                    try {
                        // Extra fields in the body are ignored; any other decode failure gives
                        // null.
                        Json { ignoreUnknownKeys = true }.decodeFromString<CyrelioErrorResponseDTO>(body)
                    } catch (e: Exception) {
                        // Failed to convert error body.
                        null
                    }
                }
                ?.let { CyrelioException(it.errors) }
        } else {
            null
        }
