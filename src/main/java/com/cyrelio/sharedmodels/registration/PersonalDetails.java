/*
 * Holds a person's birth date, email, name parts, phone number and mail opt-in flag as a
 * Parcelable value. The constructor passes every object field except lastNamePrefix to
 * AppUtils.checkParameterIsNotNull. writeToParcel and ParcelCreator follow one shared seven-step
 * order: birthDate travels as a Serializable and the flag as an int.
 */
package com.cyrelio.sharedmodels.registration;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;

import app.util5.AppUtils;

public final class PersonalDetails implements Parcelable {
    /**
     * Parcel has no writer for Instant, so this field goes through writeSerializable and
     * readSerializable.
     */
    public final Instant birthDate;
    public final String email;
    public final String firstName;
    public final String lastName;
    /**
     * This is the only String left out of the constructor checks. equals and hashCode both allow
     * it to be null.
     */
    public final String lastNamePrefix;
    public final String phoneNumber;
    public final boolean agreeInfoMail;

    public PersonalDetails(Instant birthDate, String email, String firstName, String lastName, String lastNamePrefix, String phoneNumber, boolean agreeInfoMail) {
        AppUtils.checkParameterIsNotNull(birthDate, "birthDate");
        AppUtils.checkParameterIsNotNull(email, "email");
        AppUtils.checkParameterIsNotNull(firstName, "firstName");
        AppUtils.checkParameterIsNotNull(lastName, "lastName");
        AppUtils.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.birthDate = birthDate;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.lastNamePrefix = lastNamePrefix;
        this.phoneNumber = phoneNumber;
        this.agreeInfoMail = agreeInfoMail;
    }

    @Override
    public String toString() {
        return "PersonalDetails(birthDate=" + this.birthDate + ", email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", lastNamePrefix=" + this.lastNamePrefix + ", phoneNumber=" + this.phoneNumber + ", agreeInfoMail=" + this.agreeInfoMail + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PersonalDetails)) {
            return false;
        } else {
            PersonalDetails details = (PersonalDetails)other;
            if (!AppUtils.objectsEqual(this.birthDate, details.birthDate)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.email, details.email)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.firstName, details.firstName)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.lastName, details.lastName)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.lastNamePrefix, details.lastNamePrefix)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.phoneNumber, details.phoneNumber)) {
                return false;
            } else {
                // The flag is a primitive, so it is compared directly rather than through
                // objectsEqual.
                return this.agreeInfoMail == details.agreeInfoMail;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.birthDate.hashCode() * 31;
        // A null lastNamePrefix adds 0 at its step instead of calling hashCode.
        result = ((((result + this.email.hashCode()) * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + (this.lastNamePrefix == null ? 0 : this.lastNamePrefix.hashCode())) * 31;
        // The flag is added last as 1 or 0. Two objects that differ only in agreeInfoMail
        // therefore get hashes exactly one apart.
        return (result + this.phoneNumber.hashCode()) * 31 + (this.agreeInfoMail ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        AppUtils.checkParameterIsNotNull(out, "out");
        // The seven writes must keep the order in which createFromParcel passes its reads to the
        // constructor.
        out.writeSerializable(this.birthDate);
        out.writeString(this.email);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.lastNamePrefix);
        out.writeString(this.phoneNumber);
        // The boolean is stored as 1 or 0. The read side treats any nonzero int as true.
        out.writeInt(this.agreeInfoMail ? 1 : 0);
    }

    public static final class ParcelCreator implements Creator<PersonalDetails> {

        public PersonalDetails createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // The cast throws ClassCastException if the first value in the Parcel is not an
            // Instant.
            return new PersonalDetails((Instant) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        public PersonalDetails[] newArray(int size) {
            return new PersonalDetails[size];
        }
    }

    /**
     * Android reads this static field by name to unparcel the type.
     */
    public static final Parcelable.Creator<PersonalDetails> CREATOR = new ParcelCreator();
}
