/*
 * Turns one commercial channel toggle into a CommercialNotifications that sets only that channel's
 * slot to isOn and leaves the others null, then saves it as the only category; the slots are
 * email, push, SMS.
 */
package com.cyrelio.ui.account.communication

import app.customer.CommercialNotifications

suspend fun CommunicationSettingsViewModel.onCommercialNotificationOptionChanged(
    notificationOption: NotificationOption,
    isOn: Boolean,
) {
    val commercialNotifications = when (notificationOption) {
        NotificationOption.PUSH ->
            CommercialNotifications(null, isOn, null)
        NotificationOption.EMAIL -> CommercialNotifications(isOn, null, null)
        NotificationOption.SMS -> CommercialNotifications(null, null, isOn)
    }
    setNotificationSettings(
        commercialNotifications = commercialNotifications
    )
}
