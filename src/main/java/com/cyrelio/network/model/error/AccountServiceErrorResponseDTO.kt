/*
 * Error body read with kotlinx.serialization, not Gson, with the "Error" key mapped to a nullable
 * message.
 */
package com.cyrelio.network.model.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountServiceErrorResponseDTO(
    @SerialName("Error")
    val error: String?
)
