/*
 * Describes one sign-up subscription type as Gson reads it from JSON. Each property is bound to
 * its key through SerializedName, imported here as FieldKey. Its category is a nested object.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Gson matches on the FieldKey string, so the JSON key organisationId fills organizationId, and a
 * renamed property still parses while its key stays.
 */
data class SignUpSubscriptionTypeDTO(
    @FieldKey("id")
    val id: String,
    @FieldKey("organisationId")
    val organizationId: Int,
    @FieldKey("name")
    val name: String,
    @FieldKey("easyName")
    val easyName: String,
    @FieldKey("description")
    val description: String,
    @FieldKey("category")
    val category: Category,
    @FieldKey("subscriptionFee")
    val subscriptionFee: Double,
    @FieldKey("subscriptionFeeWithTax")
    val subscriptionFeeWithTax: Double,
    @FieldKey("safetyDeposit")
    val safetyDeposit: Double,
    @FieldKey("currencySymbol")
    val currencySymbol: String
) {
    /**
     * Filled from the nested category object, with isBusiness read as a JSON boolean.
     */
    data class Category(
        @FieldKey("id")
        val id: Int,
        @FieldKey("name")
        val name: String,
        @FieldKey("description")
        val description: String,
        @FieldKey("isBusiness")
        val isBusiness: Boolean
    )
}
