/*
 * Offers six no-show cancellation times and saves the chosen time and an on/off switch into the
 * user's settings. Both NotifyingProperty fields start from the stored settings. Each handler
 * changes its field first, then writes a full UserSettings rebuilt from the stored values. On any
 * exception it restores the old value and hands the error to postException.
 */
package com.cyrelio.ui.account.fleetManager.noShows

import android.content.Context
import com.cyrelio.R
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.user.UserSettings
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty

class FleetManagerNoShowsViewModel(
    context: Context,
    private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * Options run from 15 to 90 minutes in 15-minute steps, and each label is formatted from hours
     * and minutes; for example, 75 minutes becomes (1, 15).
     */
    val noShowItems = listOf(
            NoShowItem(context.getString(R.string.time_format_with_space, 0, 15), 15),
            NoShowItem(context.getString(R.string.time_format_with_space, 0, 30), 30),
            NoShowItem(context.getString(R.string.time_format_with_space, 0, 45), 45),
            NoShowItem(context.getString(R.string.time_format_with_space, 1, 0), 60),
            NoShowItem(context.getString(R.string.time_format_with_space, 1, 15), 75),
            NoShowItem(context.getString(R.string.time_format_with_space, 1, 30), 90)
    )
    /**
     * The getter reads the user again on every access, so each save copies the latest stored
     * values.
     */
    private val settings: UserSettings
            get() = userRepository.getUser().userSettings
    var isAutomaticCancelNoShowExclusiveFleetEnabled by NotifyingProperty(settings.automaticCancelNoShowExclusiveFleet)
            private set
    /**
     * If the stored time matches no option, as with null after disabling, the 15-minute item is
     * chosen.
     */
    var selectedNoShowItem by NotifyingProperty(
            noShowItems.firstOrNull { it.minutes == settings.automaticCancelNoShowExclusiveFleetTime } ?: noShowItems[0]
    )
            private set

    // Selects the item and saves its time; the previous selection is restored if saving fails.
    suspend fun onNoShowTimeChanged(index: Int) {
        val previousSelectedNoShowItem = selectedNoShowItem
        try {
            // An out-of-range index throws inside the try, so it is handled like a failed save.
            selectedNoShowItem = noShowItems[index]
            // The switch value here comes from the stored settings, not from the field of this
            // view model.
            userRepository.updateUserSettings(
                    UserSettings(
                            settings.carVisibilitySwitchAllowed,
                            settings.exclusiveFleetReservationShortenAllowed,
                            settings.automaticCancelNoShowExclusiveFleet,
                            selectedNoShowItem.minutes
                    )
            )
        } catch (e: Exception) {
            selectedNoShowItem = previousSelectedNoShowItem
            postException(e)
        }
    }

    // Flips the switch and saves it; the previous state is restored if saving fails.
    suspend fun onSettingSwitchToggled() {
        val lastStateAutomaticCancelEnabled = isAutomaticCancelNoShowExclusiveFleetEnabled
        try {
            isAutomaticCancelNoShowExclusiveFleetEnabled = !isAutomaticCancelNoShowExclusiveFleetEnabled

            val settings = if (isAutomaticCancelNoShowExclusiveFleetEnabled) {
                UserSettings(
                        settings.carVisibilitySwitchAllowed,
                        settings.exclusiveFleetReservationShortenAllowed,
                        true,
                        selectedNoShowItem.minutes
                )
            } else {
                // Disabling clears the stored time.
                UserSettings(
                        settings.carVisibilitySwitchAllowed,
                        settings.exclusiveFleetReservationShortenAllowed,
                        false,
                        null
                )
            }
            userRepository.updateUserSettings(settings)
        } catch (e: Exception) {
            isAutomaticCancelNoShowExclusiveFleetEnabled = lastStateAutomaticCancelEnabled
            postException(e)
        }
    }
}
