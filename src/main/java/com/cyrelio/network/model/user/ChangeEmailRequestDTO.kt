/*
 * Request body carrying one non-null email address under the key Email.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as b_2

data class ChangeEmailRequestDTO(
    @b_2("Email")
    val email: String,
)
