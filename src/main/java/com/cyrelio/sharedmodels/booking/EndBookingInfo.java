/*
 * Pairs an optional car image URL with optional allowed operations and moves them across Android
 * Parcels. writeToParcel writes the URL as a serializable value, then a 0/1 presence flag, then
 * the operations' own parcel data when the flag is 1. The nested creator reads that same sequence
 * back in that order, so the writer and the reader must change together.
 */
package com.cyrelio.sharedmodels.booking;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.AppUtils;

import java.net.URL;

public final class EndBookingInfo implements Parcelable {

    public final URL carImageUrl;
    public AllowedOperations allowedOperations;

    @Override
    public final String toString() {
        return "EndBookingInfo(carImageURL=" + carImageUrl
            + ", allowedOperations=" + allowedOperations + ')';
    }

    /**
     * Both fields start null, and equals, hashCode and writeToParcel all accept that state.
     */
    public EndBookingInfo() {
        this(null, null);
    }

    public EndBookingInfo(URL carImageUrl, AllowedOperations allowedOperations) {
        this.carImageUrl = carImageUrl;
        this.allowedOperations = allowedOperations;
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
        if (!(other instanceof EndBookingInfo)) {
            return false;
        }
        EndBookingInfo that = (EndBookingInfo) other;
        if (!AppUtils.objectsEqual(carImageUrl, that.carImageUrl)) {
            return false;
        }
        if (!AppUtils.objectsEqual(allowedOperations, that.allowedOperations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, so an instance with both fields null hashes to 0.
        return (carImageUrl == null ? 0 : carImageUrl.hashCode()) * 31
                + (allowedOperations != null ? allowedOperations.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeSerializable(carImageUrl);
        // The flag lets createFromParcel recognise a missing value without calling the operations
        // creator on data that was never written.
        if (allowedOperations == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            allowedOperations.writeToParcel(out, i);
        }
    }

    public static final Creator<EndBookingInfo> CREATOR = new EndBookingInfoCreator();

    public static final class EndBookingInfoCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            AppUtils.checkParameterIsNotNull(in, "parcel");
            // Java evaluates arguments left to right, so the URL is read before the flag, matching
            // the write order.
            return new EndBookingInfo((URL) in.readSerializable(),
                    in.readInt() == 0 ? null : AllowedOperations.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int i) {
            return new EndBookingInfo[i];
        }
    }
}
