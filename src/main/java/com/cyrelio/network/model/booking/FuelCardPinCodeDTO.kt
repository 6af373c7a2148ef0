/*
 * Wraps a nullable pin code, serialised under the key tankCardPincode.
 */
package com.cyrelio.network.model.booking

import com.google.gson.annotations.SerializedName

data class FuelCardPinCodeDTO(
    @SerializedName("tankCardPincode")
    val fuelCardPinCode: Int?
)
