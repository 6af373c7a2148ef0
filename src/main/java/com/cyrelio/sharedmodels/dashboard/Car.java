/*
 * Immutable car record: identity strings, a list of typed images, a car class, a type id, three
 * status flags and a nested Location with coordinates and address data. findImage scans the images
 * for the first one of a given type, and getLogoUrl builds on it. distanceTo turns the location
 * into a LatLng through toLatLng and computes a great-circle distance. Car and Location serialize
 * to Parcels field by field, and each nested creator must read back in exactly the order
 * writeToParcel writes.
 */
package com.cyrelio.sharedmodels.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;

import com.google.android.gms.maps.model.LatLng;
import com.cyrelio.sharedmodels.CarClass;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util5.AppUtils;

public final class Car implements Parcelable {

    public final String id;
    public final String model;
    public final String license;
    public final List<CarImage> images;
    public final CarClass carClass;
    public final String typeId;
    public final boolean isFavorite;
    public final boolean isNew;
    public final boolean isAvailable;

    /**
     * nullable
     */
    public final URL getLogoUrl() {
        // Delegates to findImage, so when there are several LOGO images the first in list order
        // wins; with no LOGO image the result is null.
        CarImage it = this.findImage(CarImage.Type.LOGO);
        return it != null ? it.url : null;
    }

    /**
     * Great-circle distance in metres (haversine formula).
     */
    public final double distanceTo(LatLng location) {
        LatLng position = this.toLatLng();
        // All four angles must be in radians, because Math.sin, cos and asin work in radians.
        double lat1 = Math.toRadians(position.latitude);
        double lng1 = Math.toRadians(position.longitude);
        double lat2 = Math.toRadians(location.latitude);
        // Only the squares of the half-differences are used, so the direction of subtraction does
        // not matter.
        double deltaLng = lng1 - Math.toRadians(location.longitude);
        double sinHalfDeltaLat = Math.sin((lat1 - lat2) * 0.5);
        double sinHalfDeltaLng = Math.sin(deltaLng * 0.5);
        double cosTerm = Math.cos(lat1) * (sinHalfDeltaLng * sinHalfDeltaLng);
        // Haversine: 2 * asin(sqrt(sin²(Δlat/2) + cos lat1 * cos lat2 * sin²(Δlng/2))) times the
        // radius constant. Identical points give asin(0) = 0. Two points one degree of latitude
        // apart on the same meridian give about 111,195 metres.
        return Math.asin(Math.sqrt(Math.cos(lat2) * cosTerm + sinHalfDeltaLat * sinHalfDeltaLat)) * 2.0 * 6.371009E06;
    }

    public final LatLng toLatLng() {
        // A new LatLng is built on every call from the stored Location's coordinates.
        return new LatLng(this.location.latitude, this.location.longitude);
    }

    @Override
    public final int hashCode() {
        // Base-31 fold of all ten fields in declaration order, with location last. Each boolean
        // contributes 1 or 0, and images uses the List's own hashCode.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31
            * id.hashCode() + model.hashCode()) + license.hashCode())
            + images.hashCode()) + carClass.hashCode()) + typeId.hashCode())
            + (isFavorite ? 1 : 0)) + (isNew ? 1 : 0))
            + (isAvailable ? 1 : 0)) + location.hashCode();
    }

    @Override
    public final String toString() {
        return "Car(id=" + id + ", model=" + model + ", license=" + license
                + ", images=" + images + ", carClass=" + carClass + ", typeId=" + typeId
                + ", isFavorite=" + isFavorite + ", isNew=" + isNew + ", isAvailable=" + isAvailable
                + ", location=" + location + ')';
    }

    /**
     * Rejects null for every reference argument, which lets hashCode and writeToParcel dereference
     * fields without checks. The images list is stored as given, not copied.
     */
    public Car(String id, String model, String license, List<CarImage> images, CarClass carClass, String typeId, boolean isFavorite, boolean isNew, boolean isAvailable, Location location) {
        AppUtils.checkParameterIsNotNull(id, "id");
        AppUtils.checkParameterIsNotNull(model, "model");
        AppUtils.checkParameterIsNotNull(license, "license");
        AppUtils.checkParameterIsNotNull(images, "images");
        AppUtils.checkParameterIsNotNull(carClass, "carClass");
        AppUtils.checkParameterIsNotNull(typeId, "typeId");
        AppUtils.checkParameterIsNotNull(location, "location");
        this.id = id;
        this.model = model;
        this.license = license;
        this.images = images;
        this.carClass = carClass;
        this.typeId = typeId;
        this.isFavorite = isFavorite;
        this.isNew = isNew;
        this.isAvailable = isAvailable;
        this.location = location;
    }

    /**
     * nullable
     */
    public final CarImage findImage(CarImage.Type type) {
        AppUtils.checkParameterIsNotNull(type, "type");
        // Linear scan that stops at the first image whose type is the same enum constant as the
        // one requested.
        Iterator iterator = images.iterator();
        Object it;
        do {
            // Reaching the end, including on an empty list, means there was no match, so the
            // method returns null.
            if (!iterator.hasNext()) {
                return null;
            }
            it = iterator.next();
        } while (((CarImage) it).type != type);

        return (CarImage) it;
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
        if (!(other instanceof Car)) {
            return false;
        }
        Car that = (Car) other;
        if (!AppUtils.objectsEqual(id, that.id)) {
            return false;
        }
        if (!AppUtils.objectsEqual(model, that.model)) {
            return false;
        }
        if (!AppUtils.objectsEqual(license, that.license)) {
            return false;
        }
        if (!AppUtils.objectsEqual(images, that.images)) {
            return false;
        }
        // carClass is an enum, so reference comparison is enough.
        if (this.carClass != that.carClass) {
            return false;
        }
        if (!AppUtils.objectsEqual(typeId, that.typeId)) {
            return false;
        }
        if (this.isFavorite != that.isFavorite) {
            return false;
        }
        if (this.isNew != that.isNew) {
            return false;
        }
        if (this.isAvailable != that.isAvailable) {
            return false;
        }
        if (!AppUtils.objectsEqual(location, that.location)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeString(id);
        out.writeString(model);
        out.writeString(license);
        // The count is written before the elements so that CarCreator knows how many CarImage
        // records to read back.
        out.writeInt(this.images.size());
        Iterator iterator = this.images.iterator();

        while (iterator.hasNext()) {
            CarImage it = (CarImage) iterator.next();
            it.writeToParcel(out, i);
        }

        // The enum goes out as its constant name. CarClass.valueOf on the reading side throws
        // IllegalArgumentException if the name is unknown there.
        out.writeString(this.carClass.name());
        out.writeString(this.typeId);
        out.writeInt(this.isFavorite ? 1 : 0);
        out.writeInt(this.isNew ? 1 : 0);
        out.writeInt(this.isAvailable ? 1 : 0);
        // Location is written last and read last by CarCreator. It carries no presence flag
        // because the constructor forbids null.
        location.writeToParcel(out, i);
    }

    /**
     * Declared after writeToParcel but, like the other fields, final and set once in the
     * constructor.
     */
    public final Location location;

    /**
     * Address and coordinates of a car's position, with three flags. Its parcel layout is three
     * strings, two doubles and three 0/1 ints, in declaration order.
     */
    public static final class Location implements Parcelable {
        public final String id;
        public final String address;
        public final String city;
        public final double latitude;
        public final double longitude;
        public final boolean isNearRailwayStation;
        public final boolean isDiscount;
        public final boolean isSpecialAccess;

        @Override
        public final int hashCode() {
            // Base-31 fold over the eight fields. latitude and longitude use Double.hashCode, and
            // each flag adds 1 or 0.
            return 31 * (31 * (31 * (31 * (31 * (31 * (31
                * id.hashCode() + address.hashCode()) + city.hashCode())
                + Double.hashCode(latitude)) + Double.hashCode(longitude))
                + (isNearRailwayStation ? 1 : 0)) + (isDiscount ? 1 : 0))
                + (isSpecialAccess ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "Location(id=" + id + ", address=" + address + ", city=" + city
                    + ", latitude=" + latitude + ", longitude=" + longitude
                    + ", isNearRailwayStation=" + isNearRailwayStation
                    + ", isDiscount=" + isDiscount + ", isSpecialAccess=" + isSpecialAccess + ')';
        }

        public Location(String id, String address, String city, double latitude, double longitude, boolean isNearRailwayStation, boolean isDiscount, boolean isSpecialAccess) {
            u_2.f(id, "id", address, "address", city, "city");
            this.id = id;
            this.address = address;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
            this.isNearRailwayStation = isNearRailwayStation;
            this.isDiscount = isDiscount;
            this.isSpecialAccess = isSpecialAccess;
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
            if (!(other instanceof Location)) {
                return false;
            }
            Location that = (Location) other;
            if (!AppUtils.objectsEqual(id, that.id)) {
                return false;
            }
            if (!AppUtils.objectsEqual(address, that.address)) {
                return false;
            }
            if (!AppUtils.objectsEqual(city, that.city)) {
                return false;
            }
            if (!AppUtils.objectsEqual(latitude, that.latitude)) {
                return false;
            }
            if (!AppUtils.objectsEqual(longitude, that.longitude)) {
                return false;
            }
            if (this.isNearRailwayStation != that.isNearRailwayStation) {
                return false;
            }
            if (this.isDiscount != that.isDiscount) {
                return false;
            }
            return this.isSpecialAccess == that.isSpecialAccess;
        }

        @Override
        public final void writeToParcel(Parcel out, int i) {
            AppUtils.checkParameterIsNotNull(out, "out");
            out.writeString(this.id);
            out.writeString(this.address);
            out.writeString(this.city);
            out.writeDouble(this.latitude);
            out.writeDouble(this.longitude);
            out.writeInt(this.isNearRailwayStation ? 1 : 0);
            out.writeInt(this.isDiscount ? 1 : 0);
            out.writeInt(this.isSpecialAccess ? 1 : 0);
        }

        public static final Creator<Location> CREATOR = new LocationCreator();

        public static final class LocationCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                AppUtils.checkParameterIsNotNull(parcel, "parcel");
                // Arguments evaluate left to right, so the reads follow writeToParcel: id,
                // address, city, latitude, longitude, then the three flags, where any nonzero int
                // counts as true.
                return new Location(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            public final Object[] newArray(int i) {
                return new Location[i];
            }
        }
    }

    public static final Creator<Car> CREATOR = new CarCreator();

    public static final class CarCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            String id = parcel.readString();
            String model = parcel.readString();
            String license = parcel.readString();

            int n = parcel.readInt();
            // Presizing with the written count avoids growth; a negative count would make the
            // ArrayList constructor throw IllegalArgumentException.
            ArrayList images = new ArrayList(n);

            // Each iteration consumes one CarImage record, so the loop leaves the parcel
            // positioned at the car class name.
            for (int i = 0; i != n; ++i) {
                images.add(CarImage.CREATOR.createFromParcel(parcel));
            }

            CarClass carClass = CarClass.valueOf(parcel.readString());
            // The remaining reads, in argument order, are the type id, isFavorite, isNew,
            // isAvailable and finally the Location, mirroring writeToParcel.
            return new Car(id, model, license, images, carClass, parcel.readString(), (parcel.readInt() != 0), (parcel.readInt() != 0), (parcel.readInt() != 0), Location.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new Car[i];
        }
    }
}
