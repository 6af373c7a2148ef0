/*
 * Sign-up phone check body that pairs the partial save id and phone with a code that may be null.
 */
package com.cyrelio.network.model.verification

import com.google.gson.annotations.SerializedName as Json

data class SignUpVerifyPhoneNumberDTO(

    @field:Json("PartialSaveId")
    val partialSaveId: String,

    @field:Json("Phone")
    val phone: String,

    @field:Json("Code")
    val code: String?

)
