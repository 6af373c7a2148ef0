package com.cyrelio.network.model.registration

import serialization.Json

data class EMandateUrlResponseDTO (
    @Json("transactionId")
    val transactionId: String,

    @Json("url")
    val url: String
)
