/*
 * Wraps a directions response as a list of RouteDTO entries.
 */
package com.cyrelio.network.model.directions

data class DirectionsDTO(
    val routes: List<RouteDTO>,
)
