/*
 * Gson model of a driving licence: an optional number, a country id and an expiration date kept as
 * a string.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class DriversLicenseDTO(
    @SerializedName("Number") val number: String?,
    @SerializedName("CountryId") val countryId: Int,
    @SerializedName("ExpirationDate") val expirationDate: String
)
