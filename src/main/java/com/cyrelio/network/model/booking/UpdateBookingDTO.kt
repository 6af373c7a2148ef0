/*
 * Carries a booking's id, card, car, time window, note and reduced-risk flag, each mapped to a
 * JSON key through Gson; note defaults to null, so callers may omit it.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName

data class UpdateBookingDTO(
    @SerializedName("id") val id: String,
    @SerializedName("cardNumber") val cardNumber: Long,
    @SerializedName("carId") val carId: String,
    @SerializedName("startTime") val startTime: Long,
    @SerializedName("endTime") val endTime: Long,
    @SerializedName("note") val note: String? = null,
    @SerializedName("ownRiskReduced") val ownRiskReduced: Boolean,
)
