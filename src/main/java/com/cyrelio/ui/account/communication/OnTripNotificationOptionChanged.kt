/*
 * Saves a trip channel choice with no on/off flag. Push gives (null, true, false) and SMS gives
 * (null, false, true), so choosing one turns the other off, while email sends null.
 */
package com.cyrelio.ui.account.communication

import app.customer.TripNotifications

suspend fun CommunicationSettingsViewModel.onTripNotificationOptionChanged(
    notificationOption: NotificationOption,
) {
    val forAdditionalDrivers = when (notificationOption) {
        NotificationOption.EMAIL -> {
            null
        }
        NotificationOption.PUSH -> {
            TripNotifications(null, true, false)
        }
        NotificationOption.SMS -> {
            TripNotifications(null, false, true)
        }
    }
    setNotificationSettings(
        tripNotifications = forAdditionalDrivers
    )
}
