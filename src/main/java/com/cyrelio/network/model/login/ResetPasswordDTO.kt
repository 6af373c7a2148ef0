/*
 * Gson request body pairing the current password with the new one.
 */
package com.cyrelio.network.model.login

import com.google.gson.annotations.SerializedName as b_2

data class ResetPasswordDTO(
    @field:b_2("oldPassword") val oldPassword: String,
    @field:b_2("password") val password: String
)
