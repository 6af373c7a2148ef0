// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. A place as fetchPlace returns it (SearchViewModel,
// MapListFragment, CostCalculator*): only the fields that were asked for are set, the others are null.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {

    private final String name;
    private final LatLng latLng;
    private final AddressComponents addressComponents;
    private final List<Type> types;

    public Place(String name, LatLng latLng, AddressComponents addressComponents, List<Type> types) {
        this.name = name;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public List<Type> getTypes() {
        return types;
    }

    /** The fields a fetchPlace request can ask for. */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS_COMPONENTS
    }

    /** Kinds of place; SelectedPlace parcels them. */
    public enum Type implements Parcelable {
        LOCALITY, SUBLOCALITY;

        public static final Creator<Type> CREATOR = new Creator<Type>() {
            @Override
            public Type createFromParcel(Parcel in) {
                return Type.valueOf(in.readString());
            }

            @Override
            public Type[] newArray(int size) {
                return new Type[size];
            }
        };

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
