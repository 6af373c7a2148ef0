/*
 * Gson model whose JSON uses capitalised Success and Error keys.
 */
package com.cyrelio.network.model

import com.google.gson.annotations.SerializedName

data class BasicResultDTO(
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: String
)
