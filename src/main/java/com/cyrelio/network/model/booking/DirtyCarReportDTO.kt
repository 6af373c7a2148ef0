/*
 * Reports a dirty car for one reservation, with a numeric dirt type and an embedded image, under
 * capitalised Gson keys.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName

data class DirtyCarReportDTO(
    @SerializedName("CarId")
    val carId: String,

    @SerializedName("ReservationId")
    val reservationId: Int,

    @SerializedName("TypeOfDirty")
    val typeOfDirty: Int,

    @SerializedName("ImageBody")
    val imageBody: CarServiceImageDTO
)
