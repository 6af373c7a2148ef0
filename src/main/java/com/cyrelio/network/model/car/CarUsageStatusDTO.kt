/*
 * Gson model of a car's usage reading with an integer timestamp and fuel level.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName

class CarUsageStatusDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("timestamp")
    val timestamp: Int,
    @SerializedName("fuelLevel")
    val fuelLevel: Int,
)
