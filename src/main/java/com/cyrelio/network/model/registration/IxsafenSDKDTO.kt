package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName

/**
 * Wire keys are snake_case, so properties can be renamed but keys cannot.
 */
data class IxsafenSDKDTO(
    @SerializedName("applicant_id")
    val applicantId: String,
    @SerializedName("application_id")
    val applicationId: String
)
