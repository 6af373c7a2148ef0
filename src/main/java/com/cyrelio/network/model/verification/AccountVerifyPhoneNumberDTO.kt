package com.cyrelio.network.model.verification

import f8.Json

/**
 * The only field, code, is nullable, so a missing code must be handled.
 */
data class AccountVerifyPhoneNumberDTO(

    @field:Json("Code")
    val code: String?
)
