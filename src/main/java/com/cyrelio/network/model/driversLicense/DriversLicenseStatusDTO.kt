package com.cyrelio.network.model.driversLicense

import com.google.gson.annotations.SerializedName

/**
 * Holds the raw IxsafenCheckResult string as received, without mapping it to a type.
 */
data class DriversLicenseStatusDTO(
    @SerializedName("IxsafenCheckResult")
    val status: String
)
