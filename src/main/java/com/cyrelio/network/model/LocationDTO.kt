/*
 * Gson model of a location: an address, coordinates, its cars and three flags, read from camelCase
 * JSON keys.
 */
package com.cyrelio.network.model

import com.google.gson.annotations.SerializedName
import com.cyrelio.network.model.car.CarDTO

data class LocationDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("geoPoint")
    val geoPoint: GeoPointDTO,
    @SerializedName("cars")
    val cars: List<CarDTO>,
    @SerializedName("isRailway")
    val isRailway: Boolean,
    @SerializedName("isDiscount")
    val isDiscount: Boolean,
    @SerializedName("isSpecialAccess")
    val isSpecialAccess: Boolean
)
