/*
 * Runs a place search: each query change cancels the previous autocomplete lookup and starts a new
 * one on the shared session token, storing the returned predictions. Choosing a prediction fetches
 * that place's details and pushes the result to selectedPlace, while any fetch failure goes to
 * postException.
 */
package com.cyrelio.ui.search

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.cyrelio.common.analytics.TrackingEvent
import com.cyrelio.ui.BaseViewModel
import com.cyrelio.utils.NotifyingProperty
import com.cyrelio.utils.SingleLiveEvent
import kotlinx.coroutines.tasks.await

class SearchViewModel(val placesClient: PlacesClient, val autocompleteSessionToken: AutocompleteSessionToken): BaseViewModel() {
    var autocompletePredictions: List<AutocompletePrediction> by NotifyingProperty(emptyList())
    var query by NotifyingProperty("")
    var isLoadingAutocompleteResults by NotifyingProperty(false)
    var isLoadingPlace by NotifyingProperty(false)

    val selectedPlace = SingleLiveEvent<Place>()

    /**
     * Replaced on every query change, so only the newest lookup holds an uncancelled token.
     */
    var cancellationTokenSource = CancellationTokenSource()

    fun onQueryChanged(query: String) = runAsync {
        cancellationTokenSource.cancel()
        cancellationTokenSource = CancellationTokenSource()
        // Captures this call's source so the check after the lookup can tell whether a newer query
        // has since replaced it.
        val tokenSource = cancellationTokenSource
        this@SearchViewModel.query = query

        this@SearchViewModel.isLoadingAutocompleteResults = true
        // The request carries the token just created, so the next onQueryChanged's cancel() aborts
        // this lookup.
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(autocompleteSessionToken)
            .setQuery(query)
            .setCancellationToken(cancellationTokenSource.token)
            .build()

        try {
            val response = placesClient.findAutocompletePredictions(request).await()
            autocompletePredictions = response.autocompletePredictions
        } catch (ignored: Exception) {
            // failed or cancelled lookups keep the previous predictions
        }
        // Only the newest lookup clears the flag, so an older, cancelled one cannot clear it while
        // a newer lookup is still running.
        if (tokenSource === cancellationTokenSource) isLoadingAutocompleteResults = false
    }

    fun onPlaceSelected(selectedPlace: SelectedPlace) = runAsync {
        // Logs the typed query text, not the chosen place.
        analytics.track(TrackingEvent.BOOKING_SEARCH_SEARCH_LOCATION_SUBMIT, "searchText" to query)

        isLoadingPlace = true
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS_COMPONENTS)
        // Asks only for the ID, name, coordinates and address components of the chosen place.
        val request = FetchPlaceRequest.newInstance(selectedPlace.placeId, placeFields)
        try {
            val response = placesClient.fetchPlace(request).await()
            val place = response.place
            this@SearchViewModel.selectedPlace.value = place
        } catch (e: Exception) {
            postException(e)
        }
        // Reached after both success and failure, so the flag always resets.
        isLoadingPlace = false
    }
}
