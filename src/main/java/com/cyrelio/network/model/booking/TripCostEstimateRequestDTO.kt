/*
 * Bundles subscription, location, car, time window and estimated distance for a cost estimate
 * request.
 */
package com.cyrelio.network.model.booking

data class TripCostEstimateRequestDTO(
    val subscriptionId: String,
    val locationId: String,
    val carId: String,
    val startTime: Long,
    val endTime: Long,
    val estimateDistance: Int,
)
