/*
 * Holds the cost-calculator state for one car and trip interval: the chosen destination, a
 * distance, its allowed maximum and the latest cost estimate. Distances pushed into
 * costEstimateFlow are debounced and turned into estimates through the booking repository. On
 * creation it also requests location updates and keeps the first fix as userLocation.
 */
package com.cyrelio.ui.booking.costCalculator

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.booking.TripCostEstimate
import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.internal.mlkit_vision_face.ca_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.cyrelio.LocationManager
import com.cyrelio.repository.booking.BookingRepository
import com.cyrelio.repository.travelInformation.TravelInformationRepository
import com.cyrelio.repository.user.UserRepository
import com.cyrelio.sharedmodels.dashboard.Car
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.extra.Interval
import units.Amount
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CostCalculatorViewModel(
	val car: Car,
	val tripInterval: Interval,
	private val bookingRepository: BookingRepository,
	val userRepository: UserRepository,
	internal val travelInformationRepository: TravelInformationRepository,
	private val locationManager: LocationManager
) : BaseViewModel(), LocationManager.LocationListener {

	var selectedDestination: Place? by NotifyingProperty(null)

	var selectedDistance: Amount by NotifyingProperty(m8_2.i(40))

	var costEstimate: TripCostEstimate? by NotifyingProperty(null)

	internal val distanceStep = m8_2.i(1)
	var maximumDistance: Amount by NotifyingProperty(m8_2.i(300))

	var userLocation: LatLng? by NotifyingProperty(null)

	/**
	 * Seeded with the initial selectedDistance, so one estimate is fetched about 250 ms after
	 * construction; later distances must be assigned to this flow explicitly.
	 */
	val costEstimateFlow = MutableStateFlow(this.selectedDistance)

	init {
		// Only the last value after a 250 ms pause is sent, so rapid changes cause a single
		// request.
		costEstimateFlow.debounce(250.toDuration(DurationUnit.MILLISECONDS))
				.map {
					// A failed request is reported and mapped to null, which keeps the previous
					// costEstimate instead of clearing it.
					try {
						bookingRepository.getTripCostEstimate(car, tripInterval, it)
					} catch (e: Exception) {
						postException(e)
						null
					}
				}
				.onEach {
					if (it != null) {
						costEstimate = it
					}
				}
				.launchIn(viewModelScope)
		// Registered before requesting updates so results reach onLocationsReceived; without
		// permission userLocation stays null and destination selection skips the distance lookup.
		locationManager.locationListener = this
		if (locationManager.hasLocationPermission()) {
			val desiredAccuracy = LocationManager.Accuracy.BEST
			val request = LocationRequest()
			// Priority and update interval per accuracy level
			when (desiredAccuracy) {
				LocationManager.Accuracy.BEST_FOR_NAVIGATION -> {
					request.setPriority(100)
					request.setInterval(2000L)
				}
				// desiredAccuracy is fixed to BEST, so this 5000 ms branch is the one taken.
				LocationManager.Accuracy.BEST -> {
					request.setPriority(100)
					request.setInterval(5000L)
				}
				LocationManager.Accuracy.HUNDRED_METERS -> {
					request.setPriority(102)
					request.setInterval(10000L)
				}
				LocationManager.Accuracy.TEN_KILOMETERS -> {
					request.setPriority(104)
					request.setInterval(60000L)
				}
				else -> {}
			}
			locationManager.fusedClient.requestLocationUpdates(request, locationManager.locationCallback, null)
		}
	}

	override fun onLocationsReceived(locations: List<Location>) {
		// Updates stop after the first delivery, and the fix comes from lastLocation rather than
		// the received list.
		locationManager.fusedClient.removeLocationUpdates(locationManager.locationCallback)
		userLocation = ca_2.D(locationManager.lastLocation!!)
	}

	override fun onCleared() {
		// Covers the case where the view model is cleared before any location arrived.
		locationManager.fusedClient.removeLocationUpdates(locationManager.locationCallback)
	}
}
