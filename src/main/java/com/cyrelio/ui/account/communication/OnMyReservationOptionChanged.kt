/*
 * Saves a toggle for the user's own reservation notifications. Only push builds a value, with isOn
 * in its second slot, while email and SMS send an entity with every category null.
 */
package com.cyrelio.ui.account.communication

import app.customer.ReservationNotifications

suspend fun CommunicationSettingsViewModel.onMyReservationOptionChanged(
    notificationOption: NotificationOption,
    isOn: Boolean,
) {
    val reservationNotifications = when (notificationOption) {
        NotificationOption.EMAIL -> {
            null
        }
        NotificationOption.PUSH -> {
            ReservationNotifications(null, isOn, null)
        }
        NotificationOption.SMS -> {
            null
        }
    }
    setNotificationSettings(
        reservationNotifications = reservationNotifications
    )
}
