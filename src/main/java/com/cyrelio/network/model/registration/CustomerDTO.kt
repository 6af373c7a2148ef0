/*
 * Customer registration data; unannotated fields use their property names as JSON keys, and
 * password, name prefix and both addresses may be null.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as Json

data class CustomerDTO (
    val username: String,
    val password: String?,
    val firstName: String,
    val lastName: String,
    val lastNamePrefix: String?,
    val birthDate: Int,
    val email: String,
    val phone1: String,
    val countryId: Int,
    @Json("physicalAddres")
    val physicalAddress: PhysicalAddressDTO?,
    val postalAddress: PhysicalAddressDTO?,
    val agreeInfoMail: Boolean
)
