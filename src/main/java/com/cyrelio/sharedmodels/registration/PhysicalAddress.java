/*
 * Represents a postal address as a numeric country id, city, zip, street, house number and house
 * number postfix, carried between Android components as a Parcelable. Every field is final, so
 * withCity builds a changed copy rather than editing in place. equals and hashCode cover all six
 * fields, and the Parcel methods share one field order.
 */
package com.cyrelio.sharedmodels.registration;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;

import app.util5.AppUtils;

public final class PhysicalAddress implements Parcelable {
    public final int countryId;
    public final String city;
    public final String zip;
    public final String street;
    public final int houseNumber;
    public final String houseNumberPostfix;

    public PhysicalAddress(int countryId, String city, String zip,
                           String street, int houseNumber, String houseNumberPostfix) {
        // houseNumberPostfix is not among the values passed here. hashCode handles a null postfix
        // by adding 0.
        u_2.f(city, "city", zip, "zip", street, "street");
        this.countryId = countryId;
        this.city = city;
        this.zip = zip;
        this.street = street;
        this.houseNumber = houseNumber;
        this.houseNumberPostfix = houseNumberPostfix;
    }

    // Returns a copy of the given address with another city.
    public static PhysicalAddress withCity(PhysicalAddress instance, String city) {
        // The fields are read straight from instance, so a null instance throws
        // NullPointerException here. The new city then goes through the constructor like any other
        // value.
        AppUtils.checkParameterIsNotNull(instance.zip, "zip");
        AppUtils.checkParameterIsNotNull(instance.street, "street");
        return new PhysicalAddress(instance.countryId, city, instance.zip, instance.street, instance.houseNumber, instance.houseNumberPostfix);

    }

    @Override
    public int hashCode() {
        // Example: countryId 1, city, zip and street all "A" (hash 65), house number 2 and a null
        // postfix give ((((1*31+65)*31+65)*31+65)*31+2)*31 = 90656958.
        int result = this.countryId;
        result = result * 31 + this.city.hashCode();
        result = result * 31 + this.zip.hashCode();
        result = result * 31 + this.street.hashCode();
        result = result * 31;
        result = result + this.houseNumber;
        result = result * 31;
        return result + (this.houseNumberPostfix == null ? 0 : this.houseNumberPostfix.hashCode());
    }

    @Override
    public String toString() {
        return "PhysicalAddress(countryId=" + this.countryId + ", city=" + this.city + ", zip=" + this.zip + ", street=" + this.street + ", houseNumber=" + this.houseNumber + ", houseNumberPostfix=" + this.houseNumberPostfix + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhysicalAddress)) {
            return false;
        } else {
            PhysicalAddress address = (PhysicalAddress) other;
            if (this.countryId != address.countryId) {
                return false;
            } else if (!AppUtils.objectsEqual(this.city, address.city)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.zip, address.zip)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.street, address.street)) {
                return false;
            } else if (this.houseNumber != address.houseNumber) {
                return false;
            } else {
                return AppUtils.objectsEqual(this.houseNumberPostfix, address.houseNumberPostfix);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        AppUtils.checkParameterIsNotNull(out, "out");
        // Ints and strings are interleaved with no tags. The read order in createFromParcel must
        // follow this sequence exactly, or values land in the wrong fields.
        out.writeInt(this.countryId);
        out.writeString(this.city);
        out.writeString(this.zip);
        out.writeString(this.street);
        out.writeInt(this.houseNumber);
        out.writeString(this.houseNumberPostfix);
    }

    public static final class ParcelCreator implements Creator<PhysicalAddress> {
        public PhysicalAddress createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // By position, the first readInt fills countryId and the second fills houseNumber.
            return new PhysicalAddress(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt(), parcel.readString());
        }

        public PhysicalAddress[] newArray(int size) {
            return new PhysicalAddress[size];
        }
    }

    /**
     * Android finds the unparceling factory through a static field with this exact name.
     */
    public static final Parcelable.Creator<PhysicalAddress> CREATOR = new ParcelCreator();
}
