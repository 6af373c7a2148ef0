package com.cyrelio.sharedmodels

/**
 * The charge of an electric car: level is the battery percentage, range the cruising range in
 * kilometres (null when unknown).
 */
data class CarUsage(
    @JvmField val level: Int,
    @JvmField val range: Int?
)
