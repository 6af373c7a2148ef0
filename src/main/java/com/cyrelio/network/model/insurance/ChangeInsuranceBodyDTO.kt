/*
 * Gson request body that pairs an insurance type id with an end date, sent as a plain string.
 */
package com.cyrelio.network.model.insurance

import com.google.gson.annotations.SerializedName as JsonKey

data class ChangeInsuranceBodyDTO(

    @JsonKey("InsuranceTypeId")
    val insuranceTypeId: String,

    @JsonKey("EndDate")
    val endDate: String

)
