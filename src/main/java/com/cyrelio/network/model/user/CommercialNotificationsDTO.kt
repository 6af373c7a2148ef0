/*
 * Holds three nullable flags for the email, push and SMS channels, each defaulting to null when
 * the constructor omits it.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as b_2

data class CommercialNotificationsDTO(
    @b_2("Email")
    val email: Boolean? = null,
    @b_2("PushNotification")
    val pushNotification: Boolean? = null,
    @b_2("Sms")
    val sms: Boolean? = null
)
