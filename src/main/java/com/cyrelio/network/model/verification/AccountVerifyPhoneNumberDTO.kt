/*
 * Holds a verification code that Gson maps to the JSON key Code, and the code may be null.
 */
package com.cyrelio.network.model.verification

import com.google.gson.annotations.SerializedName as Json

data class AccountVerifyPhoneNumberDTO(

    @field:Json("Code")
    val code: String?
)
