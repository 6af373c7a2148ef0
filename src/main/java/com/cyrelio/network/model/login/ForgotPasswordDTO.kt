/*
 * Gson request body holding only the email for a forgotten-password request.
 */
package com.cyrelio.network.model.login

import com.google.gson.annotations.SerializedName as b_2

data class ForgotPasswordDTO(
    @field:b_2("email") val email: String
)
