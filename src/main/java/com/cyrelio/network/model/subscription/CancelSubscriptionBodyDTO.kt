/*
 * Gson body carrying an end date and an integer reason, written under the snake_case keys end_date
 * and reason.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionBodyDTO(
    @SerializedName("end_date") val endDate: String,
    @SerializedName("reason") val reason: Int
)
