/*
 * Describes one route as a list of legs, each with a distance and a duration, plus a polyline read
 * from the overview_polyline key.
 */
package com.cyrelio.network.model.directions

import com.google.gson.annotations.SerializedName as b_2

data class RouteDTO(
    val legs: List<LegDTO>,
    @field:b_2("overview_polyline")
    val overviewPolyline: PolylineDTO,
) {
    data class LegDTO(
        val distance: DistanceDTO,
        val duration: DurationDTO,
    )
}
