/*
 * Carries the current and new pin codes, serialized as OldPincode and NewPincode.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as b_2

data class ChangePinCodeRequestDTO(
    @b_2("OldPincode")
    val currentPinCode: String,
    @b_2("NewPincode")
    val newPinCode: String,
)
