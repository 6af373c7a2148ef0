/*
 * Holds a driver's licence number, country id and expiry date, and carries them across Android
 * Parcels. writeToParcel writes number, countryId and the date in that order.
 * DriversLicenseCreator reads them back in the same order. Driver embeds this output inline in its
 * own parcel. equals and hashCode both use all three fields.
 */
package com.cyrelio.sharedmodels.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

import app.util5.AppUtils;

public final class DriversLicense implements Parcelable {

    public final String number;

    public final int countryId;

    /**
     * Goes into the parcel as a Serializable object, not as separate numbers. java.time.LocalDate
     * implements Serializable.
     */
    public final LocalDate expirationDate;

    @Override
    public String toString() {
        return "DriversLicense("
                + "number=" + number
                + ", "
                + "countryId=" + countryId
                + ", "
                + "expirationDate=" + expirationDate
                + ')';
    }

    public DriversLicense(String number, int countryId, LocalDate expirationDate) {
        AppUtils.checkParameterIsNotNull(number, "number");
        AppUtils.checkParameterIsNotNull(expirationDate, "expirationDate");

        this.number = number;
        this.countryId = countryId;
        this.expirationDate = expirationDate;
    }

    public static final Creator<DriversLicense> CREATOR = new DriversLicenseCreator();

    public static final class DriversLicenseCreator implements Creator<DriversLicense> {

        @Override
        public DriversLicense createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");

            final String number = parcel.readString();
            final int countryId = parcel.readInt();
            // The cast relies on writeToParcel having written a LocalDate at this position. Any
            // other object here fails the cast.
            final LocalDate expirationDate = (LocalDate) parcel.readSerializable();

            return new DriversLicense(number, countryId, expirationDate);
        }

        @Override
        public DriversLicense[] newArray(int size) {
            return new DriversLicense[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DriversLicense)) {
            return false;
        }

        DriversLicense that = (DriversLicense) other;

        if (!AppUtils.objectsEqual(this.number, that.number)) {
            return false;
        }

        if (!(this.countryId == that.countryId)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.expirationDate, that.expirationDate)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // number and expirationDate are dereferenced without null checks. countryId is folded in
        // between them using the usual multiply-by-31 pattern.
        int hashCode = number.hashCode();

        hashCode = hashCode * 31 + countryId;
        hashCode = hashCode * 31 + expirationDate.hashCode();

        return hashCode;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        AppUtils.checkParameterIsNotNull(out, "out");

        out.writeString(this.number);
        out.writeInt(this.countryId);
        // Must stay last, because createFromParcel reads the date after the string and the int.
        out.writeSerializable(this.expirationDate);
    }

}
