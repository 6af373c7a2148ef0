/*
 * Gson model of a car's availability: ids for car, city and location, license, type, model and
 * state, an integer start and end time, and an origin string.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName

class CarAvailabilityDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("cityId")
    val cityId: String,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("license")
    val license: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("startTime")
    val startTime: Int,
    @SerializedName("endTime")
    val endTime: Int,
    @SerializedName("origin")
    val origin: String,

    )
