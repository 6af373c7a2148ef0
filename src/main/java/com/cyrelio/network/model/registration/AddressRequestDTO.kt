/*
 * Address fields for country id, house number and zip, mapped to JSON through Gson annotations.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as Json

data class AddressRequestDTO(
    @Json("countryId")
    val countryId: Int,
    @Json("houseNumber")
    val houseNumber: String,
    @Json("zip")
    val zip: String
)
