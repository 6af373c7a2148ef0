/*
 * Holds an sdkToken with no SerializedName, unlike the driver token response beside it.
 */
package com.cyrelio.network.model.registration

data class IxsafenTokenResponseDTO(
    val sdkToken: String
)
