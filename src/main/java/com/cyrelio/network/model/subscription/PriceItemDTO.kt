/*
 * Price entry tagged with a vehicle type and car class; under Gson's default naming, the property
 * names are the JSON keys.
 */
package com.cyrelio.network.model.subscription

data class PriceItemDTO(
    val id: String,
    val name: String,
    val type: String,
    val carClass: String,
    val vehicleTypeId: String,
    val price: Double,
    val specialPrice: Boolean
)
