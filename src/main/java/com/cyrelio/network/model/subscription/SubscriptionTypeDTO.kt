/*
 * Maps one subscription type from JSON through Gson, with capitalized keys such as "MonthlyFee".
 * If JSON omits displayName or fixedOperator, the Kotlin defaults are null and false.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName as b_2

data class SubscriptionTypeDTO(
    @b_2("SubscriptionTypeId")
    val subscriptionTypeId: String,
    @b_2("Name")
    val name: String,
    @b_2("MonthlyFee")
    val monthlyFee: Double,
    @b_2("MaximumNumberOfDrivers")
    val maximumNumberOfDrivers: Int,
    @b_2("DisplayName")
    val displayName: String? = null,
    @b_2("FixedOperator")
    val fixedOperator: Boolean = false,
)
