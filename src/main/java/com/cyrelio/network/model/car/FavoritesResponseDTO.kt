/*
 * Gson model of a favorite location: its id, address and geo point, the CarDTO entries listed
 * there, railway and discount flags, and a car class string.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName
import com.cyrelio.network.model.GeoPointDTO

class FavoritesResponseDTO(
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
    @SerializedName("carClass")
    val carClass: String,

    )
