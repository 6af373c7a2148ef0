// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. A place as fetchPlace returns it (SearchViewModel,
// CostCalculatorViewModel): its position, null unless the request asked for it.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** The fields a fetchPlace request can ask for. */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS_COMPONENTS
    }

    /** Kinds of place, which SelectedPlace parcels; the stand-in's places have none. */
    public enum Type implements Parcelable {
        ;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(name());
        }
    }
}
