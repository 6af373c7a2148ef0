/*
 * Card type, pincode and a card number that may be null.
 */
package com.cyrelio.network.model.registration

data class CardDTO (
    val cardTypeId: String,
    val cardTypeFunctionalKey: String,
    val pincode: String,
    val cardNumber: String?
)
