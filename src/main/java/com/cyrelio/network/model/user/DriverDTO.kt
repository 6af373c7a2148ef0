/*
 * Gson model of a driver record, where each @SerializedName key is the JSON field name mapped onto
 * the Kotlin property. The nullable fields (prefix, phone, verification and OTP flags, licence)
 * may be missing.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "DriverState" holds a list of state strings, exposed as driverStates. The licence
 * defaults to null when the object is built in Kotlin.
 */
data class DriverDTO(
    @SerializedName("CustomerId") val customerId: Int,
    @SerializedName("DriverId") val driverId: String,
    @SerializedName("DriverState") val driverStates: List<String>,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("Prefix") val prefix: String?,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("MobilePhoneNumber") val mobilePhoneNumber: String?,
    @SerializedName("PhoneVerified") val isPhoneVerified: Boolean?,
    @SerializedName("OTPRequired") val otpRequired: Boolean?,
    @SerializedName("OrganisationId") val organizationId: Int,
    @SerializedName("DrivingLicense") val driversLicense: DriversLicenseDTO? = null
)
