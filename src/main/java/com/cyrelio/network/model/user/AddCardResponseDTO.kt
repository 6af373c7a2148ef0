/*
 * Holds the status string from the JSON key AddCardStatus.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as b_2

data class AddCardResponseDTO(
    @b_2("AddCardStatus")
    val status: String
)
