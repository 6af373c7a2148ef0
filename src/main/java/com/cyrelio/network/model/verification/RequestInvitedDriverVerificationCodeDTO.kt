/*
 * Request body giving an invited driver's phone number and language code, with keys spelled as
 * shown.
 */
package com.cyrelio.network.model.verification

import com.google.gson.annotations.SerializedName as Json

data class RequestInvitedDriverVerificationCodeDTO(

    @field:Json("Phonenumber")
    val phone: String,

    @field:Json("LanguageCode")
    val languageCode: String
)
