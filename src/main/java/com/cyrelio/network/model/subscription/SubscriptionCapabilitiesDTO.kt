/*
 * Two capability flags that Gson reads from the capitalised keys ChangeBuyOffAllowedBook and
 * ChangeOwnRiskAllowedAccount.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName as FieldKey

data class SubscriptionCapabilitiesDTO(
    @FieldKey("ChangeBuyOffAllowedBook")
    val changeBuyOffAllowedBook: Boolean,
    @FieldKey("ChangeOwnRiskAllowedAccount")
    val changeOwnRiskAllowedAccount: Boolean
)
