package com.cyrelio.network.model.subscription

import json.FieldKey

/**
 * Keys use PascalCase, and both flags are non-null Booleans.
 */
data class SubscriptionCapabilitiesDTO(
    @FieldKey("ChangeBuyOffAllowedBook")
    val changeBuyOffAllowedBook: Boolean,
    @FieldKey("ChangeOwnRiskAllowedAccount")
    val changeOwnRiskAllowedAccount: Boolean
)
