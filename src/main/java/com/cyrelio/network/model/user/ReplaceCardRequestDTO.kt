/*
 * Request body for replacing a card, holding driver, card type, card number and PIN under
 * capitalized JSON keys.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class ReplaceCardRequestDTO(
    @SerializedName("DriverId") val driverId: String?,
    @SerializedName("CardTypeId") val cardTypeId: String,
    @SerializedName("CardNumber") val cardNumber: Long?,
    @SerializedName("Pincode") val pincode: String
)
