/*
 * Holds a parking spot, area and remark, each of which is null if the JSON omits it.
 */
package com.cyrelio.network.model.car

import com.google.gson.annotations.SerializedName as JsonName

data class ParkingInformationDTO(
    @field:JsonName("spot")
    val spot: String?,
    @field:JsonName("area")
    val area: String?,
    @field:JsonName("remark")
    val remark: String?
)
