/*
 * Gson model of the details sent for an invited driver, including login credentials.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * The keys "Firstname" and "Lastname" use a different casing from DriverDTO's "FirstName" and
 * "LastName". The JSON "Prefix" maps to lastNamePrefix.
 */
data class InvitedDriverDTO(
    @SerializedName("Firstname") val firstName: String,
    @SerializedName("Prefix") val lastNamePrefix: String,
    @SerializedName("Lastname") val lastName: String,
    @SerializedName("MobilePhoneNumber") val phoneNumber: String,
    @SerializedName("Email") val email: String,
    @SerializedName("Username") val username: String,
    @SerializedName("Password") val password: String,
    @SerializedName("BirthDate") val birthDate: String
)
