/*
 * Describes a booking user, their organization and business flag, and the cards they hold.
 */
package com.cyrelio.network.model.booking

data class BookingUserDTO(
    val id: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val customerType: String,
    val organizationId: Int,
    val business: Boolean,
    val cards: List<BookingCardDTO>
)
