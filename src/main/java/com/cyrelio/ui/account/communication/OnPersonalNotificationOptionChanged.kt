/*
 * Saves a personal-service toggle. Push sets the second slot and email the first, each leaving the
 * other slots null, while SMS passes null, so the saved entity carries no personal settings.
 */
package com.cyrelio.ui.account.communication

import app.customer.PersonalServiceNotifications

suspend fun CommunicationSettingsViewModel.onPersonalNotificationOptionChanged(
    notificationOption: NotificationOption,
    isOn: Boolean,
) {
    val personalNotifications = when (notificationOption) {
        NotificationOption.PUSH -> {
            PersonalServiceNotifications(null, isOn, null)
        }
        NotificationOption.EMAIL -> {
            PersonalServiceNotifications(isOn, null, null)
        }
        NotificationOption.SMS -> {
            null
        }
    }
    setNotificationSettings(
        personalNotifications = personalNotifications
    )
}
