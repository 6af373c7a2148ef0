/*
 * Carries email, push and SMS opt-in flags for personal service notifications, each mapped by Gson
 * to a capitalized JSON key.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class PersonalServiceNotificationsDTO(
    @SerializedName("Email") val email: Boolean? = null,
    @SerializedName("PushNotification") val pushNotification: Boolean? = null,
    @SerializedName("Sms") val sms: Boolean? = null
)
