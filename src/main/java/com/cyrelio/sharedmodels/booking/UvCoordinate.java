/*
 * Parcelable pair of doubles named u and v. The pair is written to a Parcel as two doubles in that
 * order and rebuilt by the nested creator from the same sequence.
 */
package com.cyrelio.sharedmodels.booking;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.AppUtils;

public final class UvCoordinate implements Parcelable {
    public final double uValue;
    public final double vValue;

    @Override
    public final String toString() {
        return "UvCoordinate(u=" + uValue + ", v=" + vValue + ')';
    }

    /**
     * Any double values are accepted; there is no range check.
     */
    public UvCoordinate(double uValue, double vValue) {
        this.uValue = uValue;
        this.vValue = vValue;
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
        if (!(other instanceof UvCoordinate)) {
            return false;
        }
        UvCoordinate that = (UvCoordinate) other;
        // u is compared first, and a mismatch returns false before v is examined.
        if (!AppUtils.objectsEqual(uValue, that.uValue)) {
            return false;
        }
        if (!AppUtils.objectsEqual(vValue, that.vValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two values as 31*hash(u)+hash(v), so swapping u and v usually changes the
        // hash.
        return 31 * Double.hashCode(uValue) + Double.hashCode(vValue);
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeDouble(uValue);
        out.writeDouble(vValue);
    }

    public static final Creator<UvCoordinate> CREATOR = new UvCoordinateCreator();

    public static final class UvCoordinateCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Arguments evaluate left to right, so the first double read becomes u and the second
            // becomes v, matching writeToParcel.
            return new UvCoordinate(parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public final Object[] newArray(int i) {
            return new UvCoordinate[i];
        }
    }
}
