/*
 * Holds a numbered card, its holder's optional name parts and its subscriptions, all mapped by
 * property name.
 */
package com.cyrelio.network.model.booking

data class BookingCardDTO(
    val number: Long,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val subscriptions: List<Subscription>
) {
    data class Subscription(
        val guid: String,
        val typeGuid: String,
        val category: String,
        val business: Boolean
    )
}
