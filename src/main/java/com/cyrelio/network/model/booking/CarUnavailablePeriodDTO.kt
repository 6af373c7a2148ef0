/*
 * Holds a start and an end as Long values, read from JSON keys of the same names.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName

data class CarUnavailablePeriodDTO(
    @SerializedName("end")
    val end: Long,
    @SerializedName("start")
    val start: Long
)
