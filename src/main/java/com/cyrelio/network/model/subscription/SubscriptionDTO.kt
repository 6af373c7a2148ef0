/*
 * A subscription record that Gson parses from capitalised JSON keys, with every date kept as a raw
 * string.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Only StartDate and EndDate are nullable, but Gson does not check Kotlin nullability, so a
 * missing key still leaves null in the others.
 */
data class SubscriptionDTO(
    @FieldKey("SubscriptionId")
    val subscriptionId: String,
    @FieldKey("SubscriptionTypeId")
    val subscriptionTypeId: String,
    @FieldKey("CustomerId")
    val customerId: Int,
    @FieldKey("StartDate")
    val startDate: String?,
    @FieldKey("EndDate")
    val endDate: String?,
    @FieldKey("EmptyCardSlotAvailable")
    val emptyCardSlotAvailable: Boolean,
    @FieldKey("FirstPossibleEndDate")
    val firstPossibleEndDate: String,
    @FieldKey("FirstPossibleChangeDate")
    val firstPossibleChangeDate: String
)
