/*
 * Pairs a transaction id with a url, both read from JSON by Gson.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as Json

data class EMandateUrlResponseDTO (
    @Json("transactionId")
    val transactionId: String,

    @Json("url")
    val url: String
)
