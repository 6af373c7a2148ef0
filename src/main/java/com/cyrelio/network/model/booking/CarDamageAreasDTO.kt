/*
 * Pairs a named car view with its areas, each a part name and a coords string.
 */
package com.cyrelio.network.model.booking

data class CarDamageAreasDTO(
    val viewName: String,
    val areas: List<Area>
) {
    data class Area(val part: String, val coords: String)
}
