/*
 * Request body for adding a driver, which Gson writes with the key names from each SerializedName.
 */
package com.cyrelio.network.model.driver

import com.google.gson.annotations.SerializedName

/**
 * Of the name fields, only the prefix is nullable.
 */
data class AddDriverRequestDTO(
    @SerializedName("Firstname")
    val firstName: String,
    @SerializedName("Prefix")
    val lastNamePrefix: String?,
    @SerializedName("Lastname")
    val lastName: String,
    @SerializedName("Driver_email")
    val email: String
)
