/*
 * Pairs one subscription with its type, read from the JSON keys Subscription and SubscriptionType.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName as FieldKey

data class SubscriptionAndTypeDTO(
    @FieldKey("Subscription")
    val subscription: SubscriptionDTO,
    @FieldKey("SubscriptionType")
    val subscriptionType: SubscriptionTypeDTO
)
