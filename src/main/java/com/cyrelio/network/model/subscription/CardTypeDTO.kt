/*
 * Card type record with no SerializedName, so Gson's default naming matches JSON keys to the
 * property names exactly.
 */
package com.cyrelio.network.model.subscription

data class CardTypeDTO(
    val cardPrice: Double,
    val cardTypeDescription: String,
    val cardTypeEasyName: String,
    val cardTypeFunctionalKey: String,
    val cardTypeId: String,
    val cardTypeName: String,
    val mustEnterNumber: Boolean
)
