/*
 * Sends the facial report variant to Gson, and it defaults to "video" when none is given.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as b_2

data class IxsafenCheckDataDTO(
    @b_2("facialReportVariant")
    val facialReportVariant: String = "video"
)
