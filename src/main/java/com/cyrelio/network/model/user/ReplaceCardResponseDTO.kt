/*
 * Gson reads a card replacement result into these fields, with the AddCardStatus key mapped to
 * status.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class ReplaceCardResponseDTO(
    @SerializedName("Success") val success: Boolean?,
    @SerializedName("Error") val error: String?,
    @SerializedName("AddCardStatus") val status: String
)
