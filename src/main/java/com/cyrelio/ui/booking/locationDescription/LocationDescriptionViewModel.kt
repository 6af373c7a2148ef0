/*
 * Loads two things for one car's screen: parking details for the car's location, fetched once on
 * creation, and walking directions from the user to the car, fetched again on every location
 * update. Each fetch runs through runAsync with its own loading flag, and isLoading combines both
 * flags.
 */
package com.cyrelio.ui.booking.locationDescription

import com.google.android.gms.maps.model.LatLng
import com.cyrelio.repository.car.CarRepository
import com.cyrelio.repository.travelInformation.TravelInformationRepository
import com.cyrelio.sharedmodels.ParkingInformation
import com.cyrelio.sharedmodels.dashboard.Car
import directions.Directions
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.StateDelegate

class LocationDescriptionViewModel(
    private val car: Car,
    private val travelInformationRepository: TravelInformationRepository,
    private val carRepository: CarRepository
) : BaseViewModel() {
    var isLoadingParkingInformation by StateDelegate(false)
    var parkingInformation by StateDelegate<ParkingInformation?>(null)

    var isLoadingDirections by StateDelegate(false)
    var directions by StateDelegate<Directions?>(null)

    init {
        val locationId = car.location.id
        runAsync {
            // The flag is raised before the request and lowered after the try, so it clears
            // whether the call returned or its exception was caught.
            isLoadingParkingInformation = true
            try {
                parkingInformation = carRepository.getParkingInfo(locationId)
            } catch (e: Exception) {
                // The earlier value is kept on failure, so parkingInformation stays null if the
                // first load fails.
                postException(e)
            }
            isLoadingParkingInformation = false
        }
    }

    fun onUserLocationUpdated(originLatLng: LatLng) {
        runAsync {
            isLoadingDirections = true
            try {
                directions = travelInformationRepository.getWalkingDirections(
                    originLatLng,
                    car.toLatLng(),
                    "YOUR_GOOGLE_MAPS_API_KEY"
                )
            } catch (e: Exception) {
                postException(e)
            }
            isLoadingDirections = false
        }
    }

    /**
     * Null when no directions have loaded or the first route or its overview polyline is missing;
     * routes after the first are ignored.
     */
    fun getFirstRoutePolyline() = directions?.routes?.firstOrNull()?.overviewPolyline?.points

    fun isLoading() = isLoadingParkingInformation || isLoadingDirections
}
