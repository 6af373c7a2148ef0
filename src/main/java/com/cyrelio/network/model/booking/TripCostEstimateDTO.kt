/*
 * Holds net and gross cost totals; the per-type breakdown list may be null.
 */
package com.cyrelio.network.model.booking

data class TripCostEstimateDTO(
    val totalNet: Double,
    val totalGross: Double,
    val turnoverPerType: List<PriceComponent>?
) {


    /**
     * One breakdown entry, giving the net and gross amounts for a single type string.
     */
    data class PriceComponent(
        val type: String,
        val net: Double,
        val gross: Double
    )
}
