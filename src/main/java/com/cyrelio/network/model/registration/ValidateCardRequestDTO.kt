/*
 * Gson request body combining an organisation id with a CardDTO.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName

data class ValidateCardRequestDTO(
    @SerializedName("organisationId")
    val organizationId: Int,

    val card: CardDTO
)
