package com.cyrelio.ui.booking.costCalculator

import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.libraries.places.api.model.Place
import units.Amount
import kotlin.math.ceil

internal fun CostCalculatorViewModel.onDestinationSelected(destination: Place) = runAsync {
	selectedDestination = destination
	// Round trip: the travel distance counts twice
	val location = userLocation ?: return@runAsync
	val travelDistance = travelInformationRepository.getTravelDistance(location, destination.latLng!!, "YOUR_GOOGLE_MAPS_API_KEY").distance * 2
	val initialDistance = Amount(travelDistance)

	// Only apply the result if no other destination was selected meanwhile
	if (selectedDestination == destination) {
		val hundred = m8_2.i(100)
		// Round up to the next hundred and add another hundred, at least 300
		maximumDistance = maxOf(Amount(
				ceil(travelDistance / hundred.distance) * hundred.distance + m8_2.i(100).distance), m8_2.i(300))
		// Never below one step, so a zero travel distance still selects a distance.
		selectedDistance = maxOf(initialDistance, distanceStep)
	}
	// Runs even for a stale result, so the estimate follows the current distance.
	costEstimateFlow.value = selectedDistance
}
