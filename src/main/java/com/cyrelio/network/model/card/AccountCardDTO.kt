/*
 * Holds one account card as read from JSON by Gson, each property bound to its wire key through a
 * field-level SerializedName annotation; the card holder is nested as User and may be absent.
 */
package com.cyrelio.network.model.card

import com.google.gson.annotations.SerializedName as JsonName

data class AccountCardDTO(
    @field:JsonName("Id") val id: String,
    @field:JsonName("SubscriptionId") val subscriptionId: String,
    @field:JsonName("CardNumber") val cardNumber: Long,
    @field:JsonName("CardState") val cardState: String,
    @field:JsonName("CardUser") val cardUser: User?,
    @field:JsonName("CardTypeId") val cardTypeId: String,
    @field:JsonName("CardAuthorityId") val cardAuthorityId: String,
    @field:JsonName("FavoriteLocationId") val favoriteLocationId: String,
    @field:JsonName("BlockReason") val blockReason: String?,
    @field:JsonName("ChipId") val chipId: Int?,
) {
    /**
     * The key for userId is "Userid" with a lowercase i, unlike the other keys, and Gson matches
     * keys case-sensitively.
     */
    data class User(
        @field:JsonName("Userid") val userId: String,
        @field:JsonName("DriverId") val driverId: String,
        @field:JsonName("DriverLastName") val driverLastName: String,
        @field:JsonName("DriverFirstName") val driverFirstName: String,
        @field:JsonName("DriverMiddleName") val driverMiddleName: String,
        @field:JsonName("DriverPrefixName") val driverPrefixName: String,
    )
}
