/*
 * Pairs a numeric duration value with its text form.
 */
package com.cyrelio.network.model.directions

data class DurationDTO(
    val value: Int,
    val text: String,
)
