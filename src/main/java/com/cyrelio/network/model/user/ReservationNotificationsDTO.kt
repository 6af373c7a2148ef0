/*
 * Holds email, push and SMS flags for reservation notifications; a null flag means it was not set.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class ReservationNotificationsDTO(
    @SerializedName("Email") val email: Boolean? = null,
    @SerializedName("PushNotification") val pushNotification: Boolean? = null,
    @SerializedName("Sms") val sms: Boolean? = null

)
