package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName

/**
 * Wire key is camelCase "applicantId", unlike the snake_case keys in IxsafenSDKDTO.
 */
data class GWApplicantDTO(
    @SerializedName("applicantId")
    val applicantId: String
)
