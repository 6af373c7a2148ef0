/*
 * Error body decoded with kotlinx.serialization, where the property names are the JSON keys and,
 * having no defaults, both must be present.
 */
package com.cyrelio.network.model.error

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizationErrorResponseDTO(
    val error: String,
    val error_description: String,
)
