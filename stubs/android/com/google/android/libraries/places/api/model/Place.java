// Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not available here: the served
// version drags in Jetpack Compose and needs a network API key. A place as fetchPlace returns it (SearchViewModel,
// CostCalculatorViewModel, MapListFragment, CostCalculatorFragment): its name, position and address components, each
// null unless the request asked for it, and its kinds, which no request asks for (the field is not offered here), so
// they are null as the SDK leaves them.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {

    private final String name;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    public Place(String name, LatLng latLng, AddressComponents addressComponents) {
        this.name = name;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getName() {
        return name;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<Type> getTypes() {
        return null;
    }

    /** The fields a fetchPlace request can ask for. */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS_COMPONENTS
    }

    /** Kinds of place, which SelectedPlace parcels; the map list zooms out for localities and their parts. */
    public enum Type implements Parcelable {
        LOCALITY, SUBLOCALITY;

        public static final Creator<Type> CREATOR = new Creator<Type>() {
            @Override
            public Type createFromParcel(Parcel in) {
                return valueOf(in.readString());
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
