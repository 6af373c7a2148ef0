/*
 * Holds the points string of a route's overview polyline.
 */
package com.cyrelio.network.model.directions

data class PolylineDTO(
    val points: String,
)
