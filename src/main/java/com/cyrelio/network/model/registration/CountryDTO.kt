/*
 * Country record that Gson reads from JSON, each property bound to the key in its annotation, with
 * several country codes, a name, a phone code and two flags.
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as Json

data class CountryDTO(
    @Json("accepted")
    val accepted: Boolean,

    @Json("countryCode")
    val countryCode: String,

    @Json("countryCodeExtended")
    val countryCodeExtended: String,

    @Json("countryId")
    val countryId: Int,

    @Json("cultureId")
    val cultureId: String,

    @Json("eu")
    val eu: Boolean,

    @Json("id")
    val id: String,

    @Json("name")
    val name: String,

    @Json("phoneCode")
    val phoneCode: Int,

    @Json("postalCountryCode")
    val postalCountryCode: String,

    @Json("visCountryCode")
    val visCountryCode: String
)
