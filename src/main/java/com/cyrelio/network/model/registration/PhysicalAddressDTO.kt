/*
 * Holds an address with countryId and houseNumber as ints; city, street and postfix are nullable,
 * but zip is not.
 */
package com.cyrelio.network.model.registration

data class PhysicalAddressDTO(
    val countryId: Int,
    val city: String?,
    val zip: String,
    val street: String?,
    val houseNumber: Int,
    val houseNumberPostfix: String?
)
