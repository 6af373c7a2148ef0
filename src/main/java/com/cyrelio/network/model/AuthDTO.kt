/*
 * Gson-mapped token payload: JSON snake_case keys such as access_token bind to the camelCase
 * properties.
 */
package com.cyrelio.network.model

import com.google.gson.annotations.SerializedName

data class AuthDTO(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
)
