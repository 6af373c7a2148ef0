/*
 * Card validation request: organisation id plus card type and number, the number held as text.
 */
package com.cyrelio.network.model.card

data class ValidateCardRequestDTO(
    val organisationId: Int,
    val card: Card,
) {
    data class Card(
        val cardTypeId: String,
        val cardNumber: String,
    )
}
