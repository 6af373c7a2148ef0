/*
 * Pairs a numeric distance value with its text form.
 */
package com.cyrelio.network.model.directions

data class DistanceDTO(
    val value: Int,
    val text: String
)
