/*
 * Immutable Parcelable record of a claimed voucher: four strings for name, value, claim date and
 * expiry date, all checked non-null by the constructor. writeToParcel writes the four fields in
 * declaration order and CREATOR reads them back in that same order through the constructor, so a
 * change to one order must be matched in the other. equals compares all four fields and hashCode
 * mixes the same four, so objects that are equal also hash equal.
 */
package com.cyrelio.sharedmodels.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.AppUtils;

public final class ClaimedVoucher implements Parcelable {
    public final String name;
    public final String value;
    public final String claimedDate;
    public final String expiresDate;

    /**
     * Multiplies the running total by 31 before adding each next field's hash, so field order
     * matters: swapping name and value usually changes the result. There is no null test because
     * the constructor checks every field.
     */
    public int hashCode() {
        return (((((name.hashCode() * 31) + value.hashCode()) * 31) + claimedDate.hashCode()) * 31) + expiresDate.hashCode();
    }

    public String toString() {
        return "ClaimedVoucher(name=" + name + ", value=" + value + ", claimedDate=" + claimedDate + ", expiresDate=" + expiresDate + ')';
    }

    public ClaimedVoucher(String name, String value, String claimedDate, String expiresDate) {
        AppUtils.checkParameterIsNotNull(name, "name");
        AppUtils.checkParameterIsNotNull(value, "value");
        AppUtils.checkParameterIsNotNull(claimedDate, "claimedDate");
        AppUtils.checkParameterIsNotNull(expiresDate, "expiresDate");

        this.name = name;
        this.value = value;
        this.claimedDate = claimedDate;
        this.expiresDate = expiresDate;
    }

    public static final Parcelable.Creator<ClaimedVoucher> CREATOR = new Parcelable.Creator<ClaimedVoucher>() {
        @Override
        public ClaimedVoucher createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // The four readString calls must follow the write order name, value, claimedDate,
            // expiresDate; a null string read here goes straight into the constructor's checks.
            return new ClaimedVoucher(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ClaimedVoucher[] newArray(int size) {
            return new ClaimedVoucher[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeString(name);
        out.writeString(value);
        out.writeString(claimedDate);
        out.writeString(expiresDate);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClaimedVoucher)) {
            return false;
        } else {
            ClaimedVoucher claimedVoucher = (ClaimedVoucher) other;
            if (!AppUtils.objectsEqual(this.name, claimedVoucher.name)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.value, claimedVoucher.value)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.claimedDate, claimedVoucher.claimedDate)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.expiresDate, claimedVoucher.expiresDate)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
