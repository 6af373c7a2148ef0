/*
 * Trip notification flags for email, push and SMS; each defaults to null when not supplied.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class TripNotificationsDTO(
    @SerializedName("Email") val email: Boolean? = null,
    @SerializedName("PushNotification") val pushNotification: Boolean? = null,
    @SerializedName("Sms") val sms: Boolean? = null
)
