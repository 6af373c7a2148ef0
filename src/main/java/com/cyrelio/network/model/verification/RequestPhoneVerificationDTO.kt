/*
 * Phone verification request body that ties a phone number and language code to a partial save id,
 * none of which may be null.
 */
package com.cyrelio.network.model.verification

import com.google.gson.annotations.SerializedName as Json

data class RequestPhoneVerificationDTO(

    @field:Json("PartialSaveId")
    val partialSaveId: String,

    @field:Json("Phone")
    val phone: String,

    @field:Json("LanguageCode")
    val languageCode: String
)
