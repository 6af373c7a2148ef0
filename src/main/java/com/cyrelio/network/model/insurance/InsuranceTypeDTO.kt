/*
 * Gson model of an insurance type with its fee, original and current excess; StartDate stays an
 * unparsed string.
 */
package com.cyrelio.network.model.insurance

import com.google.gson.annotations.SerializedName as JsonKey

data class InsuranceTypeDTO(

    @JsonKey("Id")
    val id: String,

    @JsonKey("Fee")
    val fee: Double,

    @JsonKey("OriginalExcess")
    val originalExcess: Double,

    @JsonKey("Excess")
    val excess: Double,

    @JsonKey("StartDate")
    val startDate: String

)
