/*
 * Gson model carrying a single flag for whether push notifications are enabled.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

data class NotificationPreferenceDTO(
    @SerializedName("PushNotificationEnabled") val pushNotificationEnabled: Boolean
)
