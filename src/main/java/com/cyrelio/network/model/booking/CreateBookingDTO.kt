/*
 * Gson payload for booking one car: a card number, a start and end time, and a flag for reduced
 * own risk.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName

/**
 * note defaults to null, so callers may leave it out; by default Gson leaves null fields out of
 * its JSON output.
 */
data class CreateBookingDTO(
    @SerializedName("cardNumber")
    val cardNumber: Long,
    @SerializedName("carId")
    val carId: String,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("ownRiskReduced")
    val ownRiskReduced: Boolean
)
