package com.cyrelio.ui.account.fleetManager.shorten

import com.cyrelio.repository.user.UserRepository
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class FleetManagerShortenViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    var isExclusiveFleetReservationShortenAllowed: Boolean by NotifyingProperty(
        userRepository.getUser().settings.exclusiveFleetReservationShortenAllowed
    )
        private set

    fun onSettingSwitchToggled() {
        runAsync {
            // Captured before the flip so the catch block can restore it.
            val previousValue = isExclusiveFleetReservationShortenAllowed
            try {
                // Flipped before saving so observers see the new state at once.
                isExclusiveFleetReservationShortenAllowed = !this.isExclusiveFleetReservationShortenAllowed

                // Other settings keep their stored values; only this field changes.
                val newSettings = userRepository.getUser().settings.copy(
                    exclusiveFleetReservationShortenAllowed = isExclusiveFleetReservationShortenAllowed,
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
