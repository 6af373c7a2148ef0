/*
 * Parcelable pair of a second count and an optional text. writeToParcel writes the int and then
 * the string, and the creator reads them back in that same order. Both fields are final and set
 * only in the constructor.
 */
package com.cyrelio.sharedmodels.booking;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.AppUtils;

public final class TimeDiscount implements Parcelable {

    public final int seconds;
    public final String text;

    @Override
    public final String toString() {
        return "TimeDiscount(seconds=" + seconds
            + ", text=" + text + ')';
    }

    /**
     * Neither argument is checked: text may be null, and seconds may be any int, including a
     * negative one.
     */
    public TimeDiscount(int seconds, String text) {
        this.seconds = seconds;
        this.text = text;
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
        if (!(other instanceof TimeDiscount)) {
            return false;
        }
        TimeDiscount that = (TimeDiscount) other;
        if (this.seconds != that.seconds) {
            return false;
        }
        if (!AppUtils.objectsEqual(text, that.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null text hashes as 0, so seconds=60 with null text gives 60*31 = 1860.
        return seconds * 31
            + (text == null ? 0 : text.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeInt(seconds);
        out.writeString(text);
    }

    public static final Creator<TimeDiscount> CREATOR = new TimeDiscountCreator();

    public static final class TimeDiscountCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Left-to-right argument evaluation reads the int before the string, matching
            // writeToParcel; reordering either side would misalign the parcel.
            return new TimeDiscount(parcel.readInt(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new TimeDiscount[i];
        }
    }
}
