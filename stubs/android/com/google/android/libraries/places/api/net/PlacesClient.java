// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. The client NetworkModule makes and SearchViewModel
// uses. It holds a small list of places (name, address, place id, position) and answers from it: autocomplete gives
// the places whose name or address contains the query (ignoring case), fetchPlace gives the place with that id,
// filled in with the requested fields only. Answers are already-completed Tasks.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {

    /** One place this client knows; city is its "locality" address component. */
    private static final class Known {
        final String id;
        final String name;
        final String address;
        final String city;
        final LatLng latLng;
        final List<Place.Type> types;

        Known(String id, String name, String address, String city, double lat, double lng, Place.Type... types) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.city = city;
            this.latLng = new LatLng(lat, lng);
            this.types = Collections.unmodifiableList(Arrays.asList(types));
        }
    }

    private final List<Known> places = Arrays.asList(
            new Known("amsterdam", "Amsterdam", "Netherlands", "Amsterdam", 52.3676, 4.9041, Place.Type.LOCALITY),
            new Known("utrecht", "Utrecht", "Netherlands", "Utrecht", 52.0907, 5.1214, Place.Type.LOCALITY),
            new Known("rotterdam", "Rotterdam", "Netherlands", "Rotterdam", 51.9244, 4.4777, Place.Type.LOCALITY),
            new Known("den-haag", "Den Haag", "Netherlands", "Den Haag", 52.0705, 4.3007, Place.Type.LOCALITY),
            new Known("amsterdam-noord", "Amsterdam-Noord", "Amsterdam, Netherlands", "Amsterdam", 52.3940, 4.9220,
                    Place.Type.SUBLOCALITY),
            new Known("amsterdam-centraal", "Amsterdam Centraal", "Stationsplein, Amsterdam, Netherlands", "Amsterdam",
                    52.3791, 4.9003),
            new Known("utrecht-centraal", "Utrecht Centraal", "Stationsplein, Utrecht, Netherlands", "Utrecht",
                    52.0894, 5.1101),
            new Known("schiphol", "Amsterdam Airport Schiphol", "Schiphol, Netherlands", "Schiphol", 52.3105, 4.7683));

    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        if (request.cancellationToken != null && request.cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        String query = request.query.trim();
        String needle = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (!needle.isEmpty()) {
            for (Known place : places) {
                if (place.name.toLowerCase(Locale.ROOT).contains(needle)
                        || place.address.toLowerCase(Locale.ROOT).contains(needle)) {
                    predictions.add(new AutocompletePrediction(place.id, place.name, place.address, place.types, query));
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Known known : places) {
            if (known.id.equals(request.placeId)) {
                List<Place.Field> fields = request.placeFields;
                AddressComponents components = new AddressComponents(Collections.singletonList(
                        new AddressComponent(known.city, Collections.singletonList("locality"))));
                Place place = new Place(
                        fields.contains(Place.Field.NAME) ? known.name : null,
                        fields.contains(Place.Field.LAT_LNG) ? known.latLng : null,
                        fields.contains(Place.Field.ADDRESS_COMPONENTS) ? components : null,
                        null);
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No place with id " + request.placeId)));
    }
}
