/*
 * Describes one booking as JSON: card number, start and end times, optional note and destinations,
 * city and status.
 */
package com.cyrelio.network.model.booking

import com.cyrelio.network.model.car.CityDTO
import com.google.gson.annotations.SerializedName as b_2

data class BookingDTO(
    @b_2("id") val id: Int,
    @b_2("cardNumber") val cardNumber: Long,
    @b_2("startTime") val startTime: Long,
    @b_2("endTime") val endTime: Long,
    @b_2("note") val note: String?,
    @b_2("destination") val destination: String?,
    @b_2("intermediateDestinations") val intermediateDestinations: String?,
    @b_2("city") val city: CityDTO,
    @b_2("ownRiskReduced") val ownRiskReduced: Boolean? = null,
    @b_2("status") val status: String
)
