/*
 * Returns the first price component whose type exactly equals the given string, or null when
 * turnoverPerType is null or has no match.
 */
package com.cyrelio.repository.booking

import com.cyrelio.network.model.booking.TripCostEstimateDTO

class TripCostEstimateTypeLookup(private val dto: TripCostEstimateDTO) : (String) -> TripCostEstimateDTO.PriceComponent? {
    override fun invoke(type: String)
        = dto.turnoverPerType?.firstOrNull { it.type == type }
}
