/*
 * Gson reads the single checkResult string from the "checkResult" JSON key.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as b_2

data class IxsafenCheckDataResponseDTO(
    @b_2("checkResult")
    val checkResult: String
)
