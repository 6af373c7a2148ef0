/*
 * Runs a suspending Retrofit call and turns its outcome into an ApiResult, so subclasses get a
 * value instead of an exception. A successful response gives Success with its body. An error
 * response has its error body read and parsed with the injected Gson as CyrelioErrorResponseDTO,
 * then mapped by status code. Exceptions other than cancellation become connection, server or
 * client error results.
 */
package com.cyrelio.repository

import com.google.gson.Gson
import com.cyrelio.network.model.error.CyrelioErrorResponseDTO
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import results.ApiResult
import retrofit2.Response

open class BaseCloudDataSource : KoinComponent {
    /**
     * Koin's inject is lazy, so Gson is first resolved when an error body needs parsing.
     */
    private val gson: Gson by inject()

    protected suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return try {
            val response = apiCall()

            if (response.isSuccessful) {
                // A null body, as with an empty response, throws here, and the outer catch turns
                // it into UnknownClientError.
                ApiResult.Success(response.body()!!)
            } else {
                response.errorBody().let { errorBody ->
                    val body = try {
                        if (response.isSuccessful) errorBody?.string()?.removePrefix("\"")
                            ?.removeSuffix("\"") else errorBody?.string()
                    } catch (e: Exception) {
                        // If the error body cannot be read, the message falls back to an empty
                        // string below.
                        null
                    }

                    // Malformed JSON or an empty errors list gives null. For example,
                    // {"errors":[{"message":"X"}]} gives "X".
                    val errorMessage = runCatching {
                        if (body != null) {
                            val errorResponse = gson.fromJson(
                                body,
                                CyrelioErrorResponseDTO::class.java
                            )

                            if (errorResponse.errors.isNotEmpty()) {
                                errorResponse.errors.firstOrNull()?.message
                            } else null
                        } else null
                    }.getOrNull()

                    // This return leaves safeApiCall directly from inside let. 502 is matched
                    // before the 500..599 range, so it becomes BadGateway. Each case prefers the
                    // parsed message, then the raw body, then "".
                    return when (response.code()) {
                        401 -> ApiResult.Unauthorized(errorMessage ?: body ?: "")

                        502 -> ApiResult.Error.BadGateway(errorMessage ?: body ?: "")

                        in 500..599 -> ApiResult.Error.UnknownServerError(
                            errorMessage ?: body ?: ""
                        )

                        400 -> ApiResult.BadRequest(errorMessage ?: body ?: "")

                        408 -> ApiResult.Error.RequestTimeout(errorMessage ?: body ?: "")

                        409 -> ApiResult.Error.Conflict(errorMessage ?: body ?: "")

                        403 -> ApiResult.Error.Forbidden(errorMessage ?: body ?: "")

                        else -> {
                            // Any other code, such as 404 or 429, is reported as BadRequest.
                            ApiResult.BadRequest(errorMessage ?: body ?: "")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates to the
            // caller.
            if (e is CancellationException) throw e
            e.printStackTrace()

            when (e) {
                is ConnectException -> {
                    ApiResult.Error.NotConnectedToInternet
                }

                is SocketTimeoutException -> {
                    // A socket timeout is reported as a server error carrying the exception's
                    // message.
                    ApiResult.Error.UnknownServerError(e.message)
                }

                else -> {
                    ApiResult.Error.UnknownClientError
                }
            }
        }
    }
}
