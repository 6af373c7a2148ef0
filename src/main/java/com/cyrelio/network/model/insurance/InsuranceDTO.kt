package com.cyrelio.network.model.insurance

import json.JsonKey

/**
 * Wraps exactly one insurance type under the "InsuranceType" key.
 */
data class InsuranceDTO(

    @JsonKey("InsuranceType")
    val insuranceType: InsuranceTypeDTO

)
