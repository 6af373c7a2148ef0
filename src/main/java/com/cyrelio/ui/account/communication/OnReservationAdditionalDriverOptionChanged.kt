/*
 * Saves a toggle for additional drivers' reservation notifications. Only email builds a value,
 * with isOn first and null second, while push and SMS send null; saving still checks
 * canEditAdditionalDriverOptions.
 */
package com.cyrelio.ui.account.communication

import app.customer.ReservationNotificationsForAdditionalDrivers

suspend fun CommunicationSettingsViewModel.onReservationAdditionalDriverOptionChanged(
    notificationOption: NotificationOption,
    isOn: Boolean,
) {
    val notificationsForAdditionalDrivers = when (notificationOption) {
        NotificationOption.EMAIL -> {
            ReservationNotificationsForAdditionalDrivers(isOn, null)
        }
        NotificationOption.PUSH -> {
            null
        }
        NotificationOption.SMS -> {
            null
        }
    }
    setNotificationSettings(
        reservationAdditionalDriverNotifications = notificationsForAdditionalDrivers
    )
}
