/*
 * Gson model that wraps a single insurance type under the InsuranceType key.
 */
package com.cyrelio.network.model.insurance

import com.google.gson.annotations.SerializedName as JsonKey

data class InsuranceDTO(

    @JsonKey("InsuranceType")
    val insuranceType: InsuranceTypeDTO

)
