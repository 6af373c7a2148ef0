/*
 * Serializable model of an error body: a list of code/message errors plus a timestamp.
 */
package com.cyrelio.network.model.error

import kotlinx.serialization.Serializable

@Serializable
data class CyrelioErrorResponseDTO(
    val errors: List<Error>,
    val timestamp: Long
) {
    @Serializable
    data class Error(
        val code: String,
        val message: String
    )
}
