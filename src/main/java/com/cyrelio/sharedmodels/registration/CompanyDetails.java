/*
 * Holds a company's name and registration number as a Parcelable value. equals and hashCode
 * compare both strings, and the Parcel code writes and reads them in the same order.
 */
package com.cyrelio.sharedmodels.registration;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.AppUtils;

public final class CompanyDetails implements Parcelable {
    /**
     * Both fields can be reassigned, and hashCode reads them. Changing one while the object is a
     * key in a hash-based collection leaves it stored under its old hash.
     */
    public String name;
    public String registrationNumber;

    public CompanyDetails(String name, String registrationNumber) {
        AppUtils.checkParameterIsNotNull(name, "name");
        AppUtils.checkParameterIsNotNull(registrationNumber, "registrationNumber");
        this.name = name;
        this.registrationNumber = registrationNumber;
    }

    @Override
    public String toString() {
        return "CompanyDetails(name=" + this.name + ", registrationNumber=" + this.registrationNumber + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompanyDetails)) {
            return false;
        } else {
            CompanyDetails details = (CompanyDetails) other;
            if (!AppUtils.objectsEqual(this.name, details.name)) {
                return false;
            } else {
                return AppUtils.objectsEqual(this.registrationNumber, details.registrationNumber);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: a name of "A" (hash 65) and a registration number of "B" (hash 66) give 65 * 31
        // + 66 = 2081.
        return this.name.hashCode() * 31 + this.registrationNumber.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        AppUtils.checkParameterIsNotNull(out, "out");
        // Name goes first, then the registration number, matching the two readString calls in
        // createFromParcel.
        out.writeString(this.name);
        out.writeString(this.registrationNumber);
    }

    public static final class ParcelCreator implements Creator<CompanyDetails> {
        public CompanyDetails createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            return new CompanyDetails(parcel.readString(), parcel.readString());
        }

        public CompanyDetails[] newArray(int size) {
            return new CompanyDetails[size];
        }
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<CompanyDetails> CREATOR = new ParcelCreator();
}
