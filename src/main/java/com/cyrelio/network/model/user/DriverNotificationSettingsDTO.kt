/*
 * Gson model that groups a driver's notification settings by category, each category being its own
 * DTO.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every category is nullable and defaults to null, so a settings object built in Kotlin can carry
 * only the categories being sent or received.
 */
data class DriverNotificationSettingsDTO(
    @SerializedName("CommercialNotifications") val commercialNotifications: CommercialNotificationsDTO? = null,
    @SerializedName("ReservationNotifications") val reservationNotifications: ReservationNotificationsDTO? = null,
    @SerializedName("ReservationNotificationsForAdditionalDrivers") val reservationNotificationsForAdditionalDrivers: ReservationNotificationsForAdditionalDriversDTO? = null,
    @SerializedName("TripNotifications") val tripNotifications: TripNotificationsDTO? = null,
    @SerializedName("PersonalServiceNotifications") val personalServiceNotifications: PersonalServiceNotificationsDTO? = null,
)
