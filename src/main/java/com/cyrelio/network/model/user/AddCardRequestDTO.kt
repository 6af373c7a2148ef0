/*
 * Request body for adding a card, where driver ID and card number may be null but card type and
 * pin code may not.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as b_2

data class AddCardRequestDTO(
    @b_2("DriverId")
    val driverId: String?,
    @b_2("CardTypeId")
    val cardTypeId: String,
    @b_2("CardNumber")
    val cardNumber: Long?,
    @b_2("Pincode")
    val pinCode: String
)
