/*
 * Carries one booking record whose fields map to JSON keys through Gson: id, card number, start
 * and end times, city, and an optional note.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName
import com.cyrelio.network.model.car.CityDTO

data class PastBookingDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("cardNumber") val cardNumber: Long,
    @SerializedName("bookingEndTime") val bookingEndTime: Long,
    @SerializedName("bookingStartTime") val bookingStartTime: Long,
    @SerializedName("city") val city: CityDTO,
    @SerializedName("note") val note: String?
)
