/*
 * Two flags; only the license flag maps to a differently spelled key, "postponeDriverLicense".
 */
package com.cyrelio.network.model.registration

import com.google.gson.annotations.SerializedName as b_2

data class LicenseDTO(
    @b_2("postponeDriverLicense")
    val postponeDriversLicense: Boolean,
    val externalIxsafenVerification: Boolean
)
