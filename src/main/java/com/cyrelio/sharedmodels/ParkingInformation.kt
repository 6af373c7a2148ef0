package com.cyrelio.sharedmodels

/**
 * Where to park at a location: the parking spot, the area and a remark; each may be null or blank.
 */
data class ParkingInformation(
    val spot: String?,
    val area: String?,
    val remark: String?
)
