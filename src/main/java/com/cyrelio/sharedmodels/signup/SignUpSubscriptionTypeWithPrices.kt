package com.cyrelio.sharedmodels.signup

/**
 * A subscription type offered at sign-up together with its prices, one row of the subscription
 * type list.
 */
data class SignUpSubscriptionTypeWithPrices(
    val subscriptionType: SignUpSubscriptionType,
    val subscriptionPrices: SubscriptionPrices
)
