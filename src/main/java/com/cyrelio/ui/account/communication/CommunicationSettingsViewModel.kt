/*
 * Holds a user's notification settings per category as observable properties, loads them from the
 * user repository and saves partial changes back. getUserCommunicationInfo fills the category
 * properties and hasAdditionalDrivers. canEditAdditionalDriverOptions reads that flag, so it can
 * only return true after a load has found more than one driver. setNotificationSettings builds one
 * settings entity from whichever categories are passed, leaving the rest null, and hands it to the
 * repository together with that permission check.
 */
package com.cyrelio.ui.account.communication

import com.cyrelio.repository.user.UserRepository
import app.customer.CommercialNotifications
import app.customer.DriverNotificationSettingsEntity
import app.customer.PersonalServiceNotifications
import app.customer.ReservationNotifications
import app.customer.ReservationNotificationsForAdditionalDrivers
import app.customer.TripNotifications
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class CommunicationSettingsViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {
    val allOptions = listOf(
        NotificationOption.EMAIL,
        NotificationOption.PUSH,
        NotificationOption.SMS
    )
    val smsAndPushOptions = listOf(
        NotificationOption.SMS,
        NotificationOption.PUSH
    )
    val emailAndPushOptions = listOf(
        NotificationOption.EMAIL,
        NotificationOption.PUSH
    )
    val pushOnlyOptions = listOf(
        NotificationOption.PUSH
    )
    val emailOnlyOptions = listOf(
        NotificationOption.EMAIL
    )

    var isLoading by NotifyingProperty(false)
    /**
     * Set only by getUserCommunicationInfo and read by canEditAdditionalDriverOptions; it stays
     * false until a load runs.
     */
    var hasAdditionalDrivers by NotifyingProperty(false)

    /**
     * These category values stay null until getUserCommunicationInfo assigns them from the fetched
     * settings.
     */
    var tripNotifications by NotifyingProperty<TripNotifications?>(null)
    var reservationNotifications by NotifyingProperty<ReservationNotifications?>(null)
    var reservationNotificationsForAdditionalDrivers by NotifyingProperty<ReservationNotificationsForAdditionalDrivers?>(null)
    var personalNotifications by NotifyingProperty<PersonalServiceNotifications?>(null)
    var commercialNotifications by NotifyingProperty<CommercialNotifications?>(null)


    suspend fun getUserCommunicationInfo() {
        // The driver count is fetched before the settings; for example a count of 2 sets the flag
        // true, while 1 or 0 sets it false.
        val driverCount = userRepository.fetchDriverCount()
        hasAdditionalDrivers = driverCount > 1
        val info = userRepository.fetchNotificationSettings()
        tripNotifications = info.tripNotifications
        reservationNotifications = info.reservationNotifications
        reservationNotificationsForAdditionalDrivers = info.reservationNotificationsForAdditionalDrivers
        commercialNotifications = info.commercialNotifications
        personalNotifications = info.personalServiceNotifications
    }

    /**
     * Returns true only if the user holds at least one of the three manage permissions and the
     * last load counted more than one driver.
     */
    fun canEditAdditionalDriverOptions(): Boolean {
        val permissions = userRepository.getUser().accessInfo
        return (permissions.canManageAdditionalDrivers() ||
                permissions.canManageIndividuals() ||
                permissions.canManageCorporations()) &&
                hasAdditionalDrivers
    }

    /**
     * Every parameter defaults to null, so each caller passes only the category it changed and the
     * other categories reach the entity as null.
     */
    suspend fun setNotificationSettings(
        reservationNotifications: ReservationNotifications? = null,
        commercialNotifications: CommercialNotifications? = null,
        reservationAdditionalDriverNotifications: ReservationNotificationsForAdditionalDrivers? = null,
        tripNotifications: TripNotifications? = null,
        personalNotifications: PersonalServiceNotifications? = null,
    ) {
        try {
            // The arguments are positional, in the order commercial, trip, reservation,
            // additional-driver, personal.
            val notificationSettings = DriverNotificationSettingsEntity(
                commercialNotifications,
                tripNotifications,
                reservationNotifications,
                reservationAdditionalDriverNotifications,
                personalNotifications
            )
            userRepository.saveNotificationSettings(
                notificationSettings,
                canEditAdditionalDriverOptions()
            )
        } catch (exception: Exception) {
            // On any exception, fire() runs first and then the same exception is rethrown to the
            // caller.
            fire()
            throw exception
        }
    }
}
