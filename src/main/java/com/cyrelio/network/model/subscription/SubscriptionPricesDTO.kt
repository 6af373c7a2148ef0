/*
 * Holds the prices of one subscription type as read from JSON by Gson, whose SerializedName
 * annotation is imported as b_2. The price list nests three levels deep: car price classes, then
 * their price items, then each item's display name. The nested classes share no state and need no
 * order of calls.
 */
package com.cyrelio.network.model.subscription

import com.google.gson.annotations.SerializedName as b_2

data class SubscriptionPricesDTO(
    @b_2("carPriceClasses")
    val carPriceClasses: List<CarPriceClass>,
    @b_2("subscriptionTypeId")
    val subscriptionTypeId: String
) {
    /**
     * Each class pairs a numeric id and a name with its own list of price items.
     */
    data class CarPriceClass(
        @b_2("carPriceClassId")
        val carPriceClassId: Int,
        @b_2("carPriceClassName")
        val carPriceClassName: String,
        @b_2("priceItems")
        val priceItems: List<PriceItem>
    ) {
        /**
         * An item may carry a price, a text value, both or neither, since itemPrice and itemValue
         * are both nullable.
         */
        data class PriceItem(
            @b_2("displayName")
            val displayName: DisplayName,
            @b_2("functionalKey")
            val functionalKey: String,
            @b_2("itemPrice")
            val itemPrice: Double?,
            @b_2("itemValue")
            val itemValue: String?,
            @b_2("orderKey")
            val orderKey: Int
        ) {
            /**
             * The name arrives split into four required strings, each under its own JSON key.
             */
            data class DisplayName(
                @b_2("part1")
                val part1: String,
                @b_2("part2")
                val part2: String,
                @b_2("part3")
                val part3: String,
                @b_2("part4")
                val part4: String
            )
        }
    }
}
