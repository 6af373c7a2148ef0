// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. The client NetworkModule makes and SearchViewModel
// uses. It holds a small list of places (place id, name, address, position, kinds) and answers from it: autocomplete
// gives one prediction per place whose name or address contains the query (ignoring case), fetchPlace gives the place
// with that id, its name, position and address components filled in if the request asked for them: the components are
// the parts of its address, the last one the country, the one before it the locality (or the place itself, when it is
// a locality). Like the SDK's, the answers come later, on the main thread once it has finished what it is doing.
package com.google.android.libraries.places.api.net;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class PlacesClient {

    /** A task that the main thread completes with the answer, after what it is doing now. */
    private static <T> Task<T> later(Callable<T> answer) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(answer.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** One place this client knows. */
    private static final class Known {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;
        final List<Place.Type> types;

        Known(String id, String name, String address, double lat, double lng, Place.Type... types) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = new LatLng(lat, lng);
            this.types = Arrays.asList(types);
        }
    }

    private final List<Known> places = Arrays.asList(
            new Known("amsterdam", "Amsterdam", "Netherlands", 52.3676, 4.9041, Place.Type.LOCALITY),
            new Known("utrecht", "Utrecht", "Netherlands", 52.0907, 5.1214, Place.Type.LOCALITY),
            new Known("rotterdam", "Rotterdam", "Netherlands", 51.9244, 4.4777, Place.Type.LOCALITY),
            new Known("den-haag", "Den Haag", "Netherlands", 52.0705, 4.3007, Place.Type.LOCALITY),
            new Known("amsterdam-noord", "Amsterdam-Noord", "Amsterdam, Netherlands", 52.3940, 4.9220, Place.Type.SUBLOCALITY),
            new Known("amsterdam-centraal", "Amsterdam Centraal", "Stationsplein, Amsterdam, Netherlands", 52.3791, 4.9003),
            new Known("utrecht-centraal", "Utrecht Centraal", "Stationsplein, Utrecht, Netherlands", 52.0894, 5.1101),
            new Known("schiphol", "Amsterdam Airport Schiphol", "Schiphol, Netherlands", 52.3105, 4.7683));

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        if (request.cancellationToken != null && request.cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        String needle = request.query.trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (!needle.isEmpty()) {
            for (Known place : places) {
                if (place.name.toLowerCase(Locale.ROOT).contains(needle)
                        || place.address.toLowerCase(Locale.ROOT).contains(needle)) {
                    predictions.add(new AutocompletePrediction(place.id, place.types, place.name, place.address));
                }
            }
        }
        return later(() -> new FindAutocompletePredictionsResponse(predictions));
    }

    private static AddressComponents components(Known place) {
        List<AddressComponent> components = new ArrayList<>();
        String[] parts = place.address.split(", ");
        for (int i = 0; i < parts.length; i++) {
            String type = i == parts.length - 1 ? "country" : i == parts.length - 2 ? "locality" : "route";
            components.add(new AddressComponent(parts[i], Arrays.asList(type)));
        }
        if (place.types.contains(Place.Type.LOCALITY)) {
            components.add(0, new AddressComponent(place.name, Arrays.asList("locality")));
        }
        return new AddressComponents(components);
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Known known : places) {
            if (known.id.equals(request.placeId)) {
                Place place = new Place(
                        request.placeFields.contains(Place.Field.NAME) ? known.name : null,
                        request.placeFields.contains(Place.Field.LAT_LNG) ? known.latLng : null,
                        request.placeFields.contains(Place.Field.ADDRESS_COMPONENTS) ? components(known) : null);
                return later(() -> new FetchPlaceResponse(place));
            }
        }
        return later(() -> {
            throw new ApiException(new Status(CommonStatusCodes.ERROR, "No place with id " + request.placeId));
        });
    }
}
