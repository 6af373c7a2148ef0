package com.cyrelio.ui.account.communication

import app.customer.CommercialNotifications

suspend fun CommunicationSettingsViewModel.onCommercialNotificationOptionChanged(
    notificationOption: NotificationOption,
    isOn: Boolean,
) {
    // Only the chosen channel is given, so the other fields take the constructor's defaults, and
    // only commercial settings are sent.
    val commercialNotifications = when (notificationOption) {
        NotificationOption.PUSH ->
            CommercialNotifications(
                pushNotification = isOn,
            )
        NotificationOption.EMAIL -> CommercialNotifications(
            email = isOn,
        )
        NotificationOption.SMS -> CommercialNotifications(
            sms = isOn
        )
    }
    setNotificationSettings(
        commercialNotifications = commercialNotifications
    )
}
