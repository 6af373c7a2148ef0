/*
 * Calls a maps web API for the driving distance and the walking directions between two
 * coordinates. Both methods format the coordinates with formatLatLng and pass the caller's API key
 * plus a mode string from TravelMode. Any failure is converted with toNetworkException; when no
 * mapping exists, the original exception is rethrown. The key is not stored, so every call must
 * supply it.
 */
package com.cyrelio.repository.travelInformation

import com.google.android.gms.internal.mlkit_vision_common.m8_2
import com.google.android.gms.maps.model.LatLng
import com.cyrelio.network.retrofit.api.GoogleMapsApi
import directions.Directions
import errors.toNetworkException
import mappers.toDirections
import units.Amount

class TravelInformationRepository(
    private val googleMapsApi: GoogleMapsApi
) {
    /**
     * backendValue is the exact string sent as the API's mode parameter.
     */
    enum class TravelMode(public val backendValue: String) {
        DRIVING("driving"), WALKING("walking")
    }

    @Throws
    suspend fun getTravelDistance(location1: LatLng, location2: LatLng, apiKey: String): Amount {
        return try {
            val origin = formatLatLng(location1)
            val destination = formatLatLng(location2)

            val travelMode = TravelMode.DRIVING.backendValue

            // With one origin and one destination, the answer sits in the first row's first
            // element. An empty rows or elements list throws inside the try and takes the same
            // rethrow path.
            val distance = googleMapsApi.getTravelDistanceMatrix(
                origins = origin,
                destinations = destination,
                mode = travelMode,
                key = apiKey
            ).rows[0].elements[0].distance.value
            m8_2.j(distance)
        } catch (e: Exception) {
            //rethrow as NetworkException where it can be mapped to one
            throw e.toNetworkException() ?: e
        }
    }

    @Throws
    suspend fun getWalkingDirections(
        origin: LatLng,
        destination: LatLng,
        apiKey: String
    ): Directions {
        return try {
            val originCoordinatesFormatted = formatLatLng(origin)
            val destinationCoordinatesFormatted = formatLatLng(destination)

            // The raw response is mapped by toDirections. Any failure during that mapping is
            // rethrown the same way as a network error.
            val walkingDirections =
                googleMapsApi.getDirections(
                    origin = originCoordinatesFormatted,
                    destination = destinationCoordinatesFormatted,
                    mode = TravelMode.WALKING.backendValue,
                    key = apiKey
                ).toDirections()
            walkingDirections
        } catch (e: Exception) {
            //rethrow as NetworkException where it can be mapped to one
            throw e.toNetworkException() ?: e
        }
    }

    /**
     * For example, latitude 52.5 and longitude 13.4 give "52.5,13.4", using Kotlin's default
     * Double formatting with no spaces.
     */
    private fun formatLatLng(latLng: LatLng): String {
        return "${latLng.latitude},${latLng.longitude}"
    }
}
