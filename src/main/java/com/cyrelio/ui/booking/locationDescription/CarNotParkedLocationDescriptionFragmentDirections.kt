package com.cyrelio.ui.booking.locationDescription

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyrelio.R

/** The car-not-parked description's way back into drive mode (the drive mode graph holds the action). */
class CarNotParkedLocationDescriptionFragmentDirections private constructor() {
    companion object {
        fun actionCarNotParkedLocationDescriptionFragmentToDriveFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_carNotParkedLocationDescriptionFragment_to_driveFragment)
    }
}
