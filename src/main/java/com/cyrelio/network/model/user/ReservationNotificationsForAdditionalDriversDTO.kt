/*
 * Reservation notification flags for additional drivers, covering email and push only, with no SMS
 * key.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class ReservationNotificationsForAdditionalDriversDTO(
    @SerializedName("Email") val email: Boolean? = null,
    @SerializedName("PushNotification") val pushNotification: Boolean? = null
)
