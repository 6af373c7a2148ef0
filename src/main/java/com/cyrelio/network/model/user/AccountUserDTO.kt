/*
 * Holds an account user's JSON fields as Kotlin properties, including role names, language, active
 * state and whether a password change is required.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as b_2

data class AccountUserDTO(
    @b_2("UserId")
    val userId: String,
    @b_2("CustomerId")
    val customerId: Int,
    @b_2("Username")
    val username: String,
    @b_2("Email")
    val email: String? = null,
    @b_2("MustChangePassword")
    val isMustChangePassword: Boolean,
    @b_2("Active")
    val isActive: Boolean,
    @b_2("UserRoles")
    val userRoles: List<String>,
    @b_2("Language")
    val language: String
)
