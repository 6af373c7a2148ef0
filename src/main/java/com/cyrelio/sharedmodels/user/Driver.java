/*
 * Holds one driver's identity, contact, verification, status and licence data in public final
 * fields, and carries it across Android Parcels. writeToParcel writes the fields in constructor
 * order and DriverCreator reads them back in that same order. The nullable phoneVerified and
 * driversLicense each travel behind an int presence flag, and statuses travel as enum constant
 * names. Status turns backend strings into constants and falls back to UNKNOWN. equals, hashCode
 * and toString each cover all eleven fields.
 */
package com.cyrelio.sharedmodels.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.q_2;

import app.util5.AppUtils;

/**
 * Domain model of a driver.
 */
public final class Driver implements Parcelable {

    public final String driverId;

    public final int customerId;

    public final boolean otpRequired;

    public final int organisationId;

    public final String firstName;

    public final String lastNamePrefix;

    public final String lastName;

    public final String phoneNumber;

    /**
     * Three states: null, true or false. The parcel format therefore needs two ints for it instead
     * of one.
     */
    public final Boolean phoneVerified;

    /**
     * The constructor only casts this list, so it is the caller's own list object, and later
     * changes made by the caller show up in equals and hashCode.
     */
    public final List<Status> statuses;

    /**
     * May be null. It is parceled behind a 1/0 flag so the reader knows whether licence fields
     * follow.
     */
    public final DriversLicense driversLicense;

    public Driver(
            String driverId,
            int customerId,
            String firstName,
            String lastNamePrefix,
            String lastName,
            String phoneNumber,
            Boolean phoneVerified,
            boolean otpRequired,
            List<? extends Status> statuses,
            int organisationId,
            DriversLicense driversLicense
    ) {
        u_2.f(driverId, "id", firstName, "firstName", lastName, "lastName");

        this.driverId = driverId;
        this.customerId = customerId;
        this.firstName = firstName;
        this.lastNamePrefix = lastNamePrefix;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.phoneVerified = phoneVerified;
        this.otpRequired = otpRequired;
        // The unchecked cast is sound for reads, because every element of a List<? extends Status>
        // is a Status.
        this.statuses = (List<Status>) statuses;
        this.organisationId = organisationId;
        this.driversLicense = driversLicense;
    }

    /**
     * Joins the non-null name parts with a space.
     */
    public final String fullName() {
        // filterNotNull drops a null lastNamePrefix before the parts reach q_2.b0, so an absent
        // prefix leaves no empty slot in the result.
        return q_2.b0(ArraysKt.filterNotNull(new String[]{firstName, lastNamePrefix, lastName}), " ", null, null, null, 62);
    }

    /**
     * Each constant carries the string the backend uses for it. UNKNOWN carries null.
     */
    public enum Status {
        ACTIVE("Active"),
        INACTIVE("Inactive"),
        INCOMPLETE("Incomplete"),
        DELETED("Deleted"),
        INVITED("Invited"),
        DRIVERS_LICENSE_NOT_VALIDATED("DrivingLicenseNotValidated"),
        ID_NOT_VALIDATED("IdNotValidated"),
        INSURANCE_QUESTIONS_INCOMPLETE("InsuranceQuestionsIncomplete"),
        DRIVERS_LICENSE_CHECK_DATE_PASSED("DriversLicenseCheckDatePassed"),
        DRIVERS_LICENSE_NOT_VISUALLY_CHECKED("DriversLicenseNotVisuallyChecked"),
        PENDING_APPROVAL("PendingApproval"),

        /**
         * Fallback for values that match no other status.
         */
        UNKNOWN(null);

        private final String value;

        Status(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        // The callers' forms of Companion.findByValue.
        public static Status fromValue(String apiName) {
            return Companion.findByValue(apiName);
        }

        public static Status fromBackendName(String apiName) {
            return Companion.findByValue(apiName);
        }

        public static final class StatusCompanion {

            /**
             * Walks values() in declaration order and returns the first constant whose value
             * matches apiName. When nothing matches, it returns UNKNOWN, so the result is never
             * null. For example, "PendingApproval" gives PENDING_APPROVAL, and an unlisted string
             * gives UNKNOWN.
             */
            public final Status findByValue(String apiName) {
                for (Status status : Status.values()) {
                    if (AppUtils.objectsEqual(status.getValue(), apiName)) {
                        return status;
                    }
                }

                return Status.UNKNOWN;
            }

        }

        /**
         * Single shared instance. fromValue and fromBackendName both route their lookups through
         * it.
         */
        public static final StatusCompanion Companion = new StatusCompanion();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds a Driver from a Parcel.
     */
    public static final Creator<Driver> CREATOR = new DriverCreator();

    public static final class DriverCreator implements Creator<Driver> {

        @Override
        public Driver createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");

            // These reads must match writeToParcel write for write. One int too many or too few
            // shifts every later field.
            final String driverId = parcel.readString();
            final int customerId = parcel.readInt();
            final String firstName = parcel.readString();
            final String lastNamePrefix = parcel.readString();
            final String lastName = parcel.readString();
            final String phoneNumber = parcel.readString();
            // Reads the presence flag first and reads a second int only when the flag is nonzero.
            // So 1 then 0 gives FALSE, and a lone 0 gives null.
            final Boolean phoneVerified = parcel.readInt() == 0 ? null : (parcel.readInt() != 0);
            final boolean otpRequired = parcel.readInt() != 0;

            // A negative count makes the ArrayList constructor throw before the loop runs.
            final int statusCount = parcel.readInt();
            final List<Status> statuses = new ArrayList<>(statusCount);

            for (int i = 0; i != statusCount; i++) {
                // Statuses come back through valueOf on constant names, not through fromValue. A
                // name that is not a constant throws IllegalArgumentException instead of becoming
                // UNKNOWN.
                statuses.add(
                        Status.valueOf(parcel.readString())
                );
            }

            final int organisationId = parcel.readInt();
            // The licence fields follow the flag directly in the same parcel, so its CREATOR
            // continues reading from the current position.
            final DriversLicense driversLicense = parcel.readInt() != 0 ? DriversLicense.CREATOR.createFromParcel(parcel) : null;

            return new Driver(
                    driverId,
                    customerId,
                    firstName,
                    lastNamePrefix,
                    lastName,
                    phoneNumber,
                    phoneVerified,
                    otpRequired,
                    statuses,
                    organisationId,
                    driversLicense
            );
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }

    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        AppUtils.checkParameterIsNotNull(out, "out");

        // This sequence is the wire format. Adding or reordering a field needs the same change in
        // createFromParcel.
        out.writeString(driverId);
        out.writeInt(customerId);
        out.writeString(firstName);
        out.writeString(lastNamePrefix);
        out.writeString(lastName);
        out.writeString(phoneNumber);

        // Writes 1 followed by the value, or a single 0 for null, which matches the two-step read
        // in createFromParcel.
        if (phoneVerified != null) {
            out.writeInt(1);
            out.writeInt(phoneVerified ? 1 : 0);
        }
        else {
            out.writeInt(0);
        }

        out.writeInt(otpRequired ? 1 : 0);

        // Write statuses
        out.writeInt(statuses.size());

        for (Status status : statuses) {
            // name() is used rather than getValue(), so UNKNOWN (whose value is null) is still
            // written as a readable name and survives the round trip.
            out.writeString(status.name());
        }

        out.writeInt(organisationId);

        // Write drivers license
        if (driversLicense != null) {
            out.writeInt(1);
            // The licence writes inline with no length prefix, so its reader must consume exactly
            // what it writes here.
            driversLicense.writeToParcel(out, i);
        }
        else {
            out.writeInt(0);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Driver)) {
            return false;
        }

        Driver that = (Driver) other;

        // Compares the same eleven fields that hashCode combines, which keeps equal drivers
        // hashing alike.
        if (!AppUtils.objectsEqual(this.driverId, that.driverId)) {
            return false;
        }

        if (!(this.customerId == that.customerId)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.firstName, that.firstName)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.lastNamePrefix, that.lastNamePrefix)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.lastName, that.lastName)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.phoneVerified, that.phoneVerified)) {
            return false;
        }

        if (!(this.otpRequired == that.otpRequired)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.statuses, that.statuses)) {
            return false;
        }

        if (!(this.organisationId == that.organisationId)) {
            return false;
        }

        if (!AppUtils.objectsEqual(this.driversLicense, that.driversLicense)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // driverId, firstName, lastName and statuses are dereferenced with no null check, so a
        // Driver holding null in any of them throws here. The nullable fields contribute 0
        // instead.
        int hashCode = driverId.hashCode();

        hashCode = hashCode * 31 + customerId;
        hashCode = hashCode * 31 + firstName.hashCode();
        hashCode = hashCode * 31 + (lastNamePrefix == null ? 0 : lastNamePrefix.hashCode());
        hashCode = hashCode * 31 + lastName.hashCode();
        hashCode = hashCode * 31 + (phoneNumber == null ? 0 : phoneNumber.hashCode());
        hashCode = hashCode * 31 + (phoneVerified == null ? 0 : phoneVerified.hashCode());
        hashCode = hashCode * 31 + (otpRequired ? 1 : 0);
        hashCode = hashCode * 31 + statuses.hashCode();
        hashCode = hashCode * 31 + organisationId;
        hashCode = hashCode * 31 + (driversLicense == null ? 0 : driversLicense.hashCode());

        return hashCode;
    }

    @Override
    public String toString() {
        // The labels do not all match the field names: driverId prints as "id" and phoneVerified
        // as "isPhoneVerified".
        return "Driver("
                + "id=" + driverId
                + ", "
                + "customerId=" + customerId
                + ", "
                + "firstName=" + firstName
                + ", "
                + "lastNamePrefix=" + lastNamePrefix
                + ", "
                + "lastName=" + lastName
                + ", "
                + "phoneNumber=" + phoneNumber
                + ", "
                + "isPhoneVerified=" + phoneVerified
                + ", "
                + "otpRequired=" + otpRequired
                + ", "
                + "statuses=" + statuses
                + ", "
                + "organisationId=" + organisationId
                + ", "
                + "driversLicense=" + driversLicense
                + ')';
    }
}
