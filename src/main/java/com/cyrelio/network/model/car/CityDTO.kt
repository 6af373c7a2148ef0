/*
 * Describes a city by id, name and geographic point, plus the list of locations nested inside its
 * JSON object.
 */
package com.cyrelio.network.model.car

import com.cyrelio.network.model.GeoPointDTO
import com.cyrelio.network.model.LocationDTO
import com.google.gson.annotations.SerializedName as JsonName

data class CityDTO(
    @field:JsonName("id")
    val id: String,
    @field:JsonName("name")
    val name: String,
    @field:JsonName("geoPoint")
    val geoPoint: GeoPointDTO,
    @field:JsonName("locations")
    val locations: List<LocationDTO>
)
