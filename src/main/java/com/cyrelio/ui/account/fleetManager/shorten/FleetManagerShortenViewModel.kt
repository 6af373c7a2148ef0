/*
 * Keeps the flag for shortening exclusive fleet reservations, seeded from the stored user, and
 * flips it optimistically when the fragment's switch is clicked. The flip is saved by rebuilding
 * UserSettings from the stored settings with only this field changed. Any exception restores the
 * old value and is passed to postException.
 */
package com.cyrelio.ui.account.fleetManager.shorten

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.UserSettings
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class FleetManagerShortenViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * The initial value is read from the repository once, when the view model is constructed.
     */
    var isExclusiveFleetReservationShortenAllowed: Boolean by NotifyingProperty(
        userRepository.getUser().userSettings.exclusiveFleetReservationShortenAllowed
    )
        private set

    fun onSettingSwitchToggled() {
        runAsync {
            // Captured before the flip so the catch can restore it; for example, true flips to
            // false, and a failed save sets it back to true.
            val previousValue = isExclusiveFleetReservationShortenAllowed
            try {
                isExclusiveFleetReservationShortenAllowed = !this.isExclusiveFleetReservationShortenAllowed

                val settings = userRepository.getUser().userSettings
                // Arguments are positional, so the new flag must stay second while the other three
                // fields are copied unchanged from the stored settings.
                val newSettings = UserSettings(
                    settings.carVisibilitySwitchAllowed,
                    isExclusiveFleetReservationShortenAllowed,
                    settings.automaticCancelNoShowExclusiveFleet,
                    settings.automaticCancelNoShowExclusiveFleetTime,
                )
                userRepository.updateUserSettings(newSettings)
            } catch (e: Exception) {
                // Revert the optimistic toggle when saving fails
                isExclusiveFleetReservationShortenAllowed = previousValue
                postException(e)
            }
        }
    }
}
