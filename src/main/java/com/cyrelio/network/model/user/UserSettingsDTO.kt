/*
 * Carries a user's settings flags between Gson and the app, with each backing field getting its
 * JSON key through SerializedName, imported here as Json.
 */
package com.cyrelio.network.model.user

import com.google.gson.annotations.SerializedName as Json

/**
 * The no-show time alone is nullable, so its key may be missing.
 */
data class UserSettingsDTO(

    @field:Json("CarVisibilitySwitchAllowed")
    val carVisibilitySwitchAllowed: Boolean,

    @field:Json("ExclusiveFleetReservationShortenAllowed")
    val exclusiveFleetReservationShortenAllowed: Boolean,

    @field:Json("AutomaticCancelNoShowExclusiveFleet")
    val automaticCancelNoShowExclusiveFleet: Boolean,

    @field:Json("AutomaticCancelNoShowExclusiveFleetTime")
    val automaticCancelNoShowExclusiveFleetTime: Int?
)
