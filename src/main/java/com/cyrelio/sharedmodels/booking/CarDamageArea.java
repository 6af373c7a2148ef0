/*
 * Marks a damaged region on a car image with a location id, the CarImage.Type it belongs to, and
 * the boundary as a list of UV coordinates. It is a Parcelable value whose equals and hashCode
 * cover all three fields. writeToParcel sends the id, the image type by enum name, then a count
 * followed by each coordinate. CarDamageAreaCreator reads them in that order and rebuilds the list
 * with the count as its size.
 */
package com.cyrelio.sharedmodels.booking;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.lifecycle.j0_2;

import com.cyrelio.sharedmodels.dashboard.CarImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CarDamageArea implements Parcelable {
    public final int locationId;
    public final CarImage.Type carImageType;
    /**
     * This list must be non-null: hashCode and writeToParcel use it without a check.
     */
    public final List<UvCoordinate> boundaryUvCoordinates;

    public static final Creator<CarDamageArea> CREATOR = new CarDamageAreaCreator();

    public CarDamageArea(int locationId, CarImage.Type carImageType, List<UvCoordinate> boundaryUvCoordinates) {

        this.locationId = locationId;
        this.carImageType = carImageType;
        this.boundaryUvCoordinates = boundaryUvCoordinates;

    }

    @Override
    public final String toString() {
        return j0_2.d(c_2.e("CarDamageArea(locationId=").append(this.locationId).append(", carImageType=").append(this.carImageType).append(", boundaryUvCoordinates="), this.boundaryUvCoordinates, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarDamageArea)) {
            return false;
        } else {
            CarDamageArea area = (CarDamageArea) other;
            if (this.locationId != area.locationId) {
                return false;
            } else if (this.carImageType != area.carImageType) {
                return false;
            } else if (!Objects.equals(this.boundaryUvCoordinates, area.boundaryUvCoordinates)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.locationId * 31;
        // List equality and hash depend on element order, so the same points listed in another
        // order compare unequal.
        return (result + this.carImageType.hashCode()) * 31 + this.boundaryUvCoordinates.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.locationId);
        // The reader rebuilds the type with valueOf, which throws for a name that no constant has.
        out.writeString(this.carImageType.name());
        List<UvCoordinate> coordinates = this.boundaryUvCoordinates;
        int length = coordinates.size();
        // The count goes first so the reader knows how many coordinates to parse.
        out.writeInt(length);
        Iterator<UvCoordinate> iterator = coordinates.iterator();

        while (iterator.hasNext()) {
            UvCoordinate coordinate = iterator.next();
            coordinate.writeToParcel(out, flags);
        }

    }

    public static final class CarDamageAreaCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            int locationId = parcel.readInt();
            CarImage.Type carImageType = CarImage.Type.valueOf(parcel.readString());
            int size = parcel.readInt();
            ArrayList coordinates = new ArrayList(size);
            int index = 0;

            // The loop runs exactly size times, so a count of 0 gives an empty list; a negative
            // count has already made new ArrayList throw.
            while (index != size) {
                ++index;
                coordinates.add(UvCoordinate.CREATOR.createFromParcel(parcel));
            }

            return new CarDamageArea(locationId, carImageType, (List) coordinates);
        }

        @Override
        public Object[] newArray(int size) {
            return new CarDamageArea[size];
        }

    }
}
