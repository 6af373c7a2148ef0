/*
 * Gson model holding one applicant id, read from the capitalized key ApplicantId.
 */
package com.cyrelio.network.model.ixsafen

import com.google.gson.annotations.SerializedName

data class DriverApplicantIdDTO (
    @SerializedName("ApplicantId")
    val applicantId: String,
)
