package com.cyrelio.network.model.registration

import serialization.Json

data class AddressRequestDTO(
    @Json("countryId")
    val countryId: Int,
    @Json("houseNumber")
    val houseNumber: String,
    @Json("zip")
    val zip: String
)
