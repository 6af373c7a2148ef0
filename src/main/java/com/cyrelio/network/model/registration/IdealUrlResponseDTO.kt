package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null in Kotlin, yet Gson leaves absent keys null.
 */
data class IdealUrlResponseDTO(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("url")
    val url: String
)
