/*
 * Request body for a verification code that carries only the language code.
 */
package com.cyrelio.network.model.verification

import com.google.gson.annotations.SerializedName as Json

data class RequestVerificationCodeDTO(

    @field:Json("LanguageCode")
    val languageCode: String
)
