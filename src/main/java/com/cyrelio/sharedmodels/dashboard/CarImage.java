/*
 * Immutable image reference that pairs a URL with a view type and a car type id. It is serialized
 * to Parcels as the URL, the type's constant name and the id, in that order. Type attaches a
 * lowercase view name to each constant, and its companion's fromViewName maps such a name back to
 * a constant. Car.findImage selects images by this type.
 */
package com.cyrelio.sharedmodels.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URL;

import app.util5.AppUtils;

public final class CarImage implements Parcelable {
    public final URL url;
    public final Type type;
    public final String carTypeId;

    @Override
    public final String toString() {
        return "CarImage(url=" + url + ", type=" + type + ", carTypeId=" + carTypeId + ')';
    }

    public CarImage(URL url, Type type, String carTypeId) {
        // All three arguments are required, so hashCode can call url, type and carTypeId without
        // null checks.
        AppUtils.checkParameterIsNotNull(url, "url");
        AppUtils.checkParameterIsNotNull(type, "type");
        AppUtils.checkParameterIsNotNull(carTypeId, "carTypeId");
        this.url = url;
        this.type = type;
        this.carTypeId = carTypeId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarImage)) {
            return false;
        }
        CarImage that = (CarImage) other;
        if (!AppUtils.objectsEqual(url, that.url)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        if (!AppUtils.objectsEqual(carTypeId, that.carTypeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 31 * (31 * url.hashCode() + this.type.hashCode()) + this.carTypeId.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeSerializable(this.url);
        // Stores the enum's constant name, such as LOGO, not its view name logo. The creator reads
        // it back with Type.valueOf, which throws on an unrecognised name.
        out.writeString(this.type.name());
        out.writeString(this.carTypeId);
    }

    public static final Creator<CarImage> CREATOR = new CarImageCreator();

    public static final class CarImageCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Left-to-right evaluation reads the URL, then the type name, then the id, matching
            // writeToParcel.
            return new CarImage((URL) parcel.readSerializable(), Type.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new CarImage[i];
        }
    }

    public enum Type {
        FRONT("front"),
        BACK("back"),
        LEFT("left"),
        RIGHT("right"),
        TOP("top"),
        LOGO("logo");
        private final String viewName;

        Type(String viewName) {
            this.viewName = viewName;
        }

        public final String getViewName() {
            return this.viewName;
        }

        public static final class CarImageTypeCompanion {
            /**
             * nullable
             */
            public final Type fromViewName(String viewName) {
                AppUtils.checkParameterIsNotNull(viewName, "viewName");
                // Linear scan over all six constants that returns the first whose view name
                // matches; for example "top" gives TOP. An unmatched name returns null rather than
                // throwing.
                for (Type it : Type.values()) {
                    if (AppUtils.objectsEqual(it.getViewName(), viewName)) {
                        return it;
                    }
                }
                return null;
            }
        }

        /**
         * Single shared instance through which fromViewName is called, since that method is not
         * static.
         */
        public static final CarImageTypeCompanion Companion = new CarImageTypeCompanion();


    }

}
