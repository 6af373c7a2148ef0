/*
 * Serializes to a JSON object pairing a location id with a car class.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName as JsonName

data class FavoriteBody(
    @field:JsonName("locationId")
    val locationId: String,
    @field:JsonName("carClass")
    val carClass: String
)
