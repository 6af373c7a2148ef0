package com.cyrelio.network.model

import com.google.gson.annotations.SerializedName

/**
 * A point in WGS84 degrees, as cities, locations and favourites carry it.
 */
data class GeoPointDTO(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
