/*
 * Holds fuel level and cruising range; the range stays null when the JSON lacks it.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName as JsonName

data class CarUsageDTO(
    @field:JsonName("fuelLevel")
    val fuelLevel: Int,
    @field:JsonName("cruisingRange")
    val cruisingRange: Int? = null
)
