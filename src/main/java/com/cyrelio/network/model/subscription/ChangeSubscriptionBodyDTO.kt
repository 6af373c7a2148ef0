/*
 * Gson body for a subscription type change, using the keys Subscription_type_id and StartDate as
 * written.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName

data class ChangeSubscriptionBodyDTO(
    @SerializedName("Subscription_type_id") val subscriptionTypeId: String,
    @SerializedName("StartDate") val startDate: String
)
