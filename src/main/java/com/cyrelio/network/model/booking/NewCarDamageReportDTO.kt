/*
 * Reports new damage to a car during a reservation: the damage type and location as numbers, a
 * description, and the image nested as a CarServiceImageDTO.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName

data class NewCarDamageReportDTO(
    @SerializedName("CarId")
    val carId: String,
    @SerializedName("ReservationId")
    val reservationId: Int,
    @SerializedName("TypeOfDamage")
    val typeOfDamage: Int,
    @SerializedName("DamageLocationId")
    val damageLocationId: Int,
    @SerializedName("Description")
    val description: String,
    @SerializedName("ImageBody")
    val imageBody: CarServiceImageDTO
)
