/*
 * Holds the two navigation arguments the customer support screen needs, a support type and a
 * selected damage area, and rebuilds them from a Bundle. fromBundle reads supportType first and
 * then selectedDamageArea. It throws IllegalArgumentException when either key is absent or holds
 * null, and UnsupportedOperationException if either type can be stored as neither a Parcelable nor
 * a Serializable. Equality and hashing combine both fields, so two instances built from the same
 * bundle values compare equal and hash alike.
 */
package com.cyrelio.ui.driveMode.damage.customerSupport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.CarDamageArea;

import java.io.Serializable;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class CustomerSupportFragmentArgs implements NavArgs {
    public final CustomerSupportType supportType;

    public final CarDamageArea selectedDamageArea;

    public static final CustomerSupportFragmentArgs fromBundle(Bundle bundle) {
        CustomerSupportType supportType;
        CarDamageArea selectedDamageArea;
        // CustomerSupportType is an enum and therefore Serializable, so the type guard inside this
        // branch passes and the value is read with the untyped get and a cast.
        if (BundleArgChecker.hasArgument(bundle, "bundle", CustomerSupportFragmentArgs.class, "supportType")) {
            if (!Parcelable.class.isAssignableFrom(CustomerSupportType.class) && !Serializable.class.isAssignableFrom(CustomerSupportType.class)) {
                throw new UnsupportedOperationException(u_2.a(CustomerSupportType.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            supportType = (CustomerSupportType) bundle.get("supportType");
            // A key that is present but holds null is rejected: the field is treated as non-null,
            // and hashCode dereferences it.
            if (supportType == null) {
                throw new IllegalArgumentException("Argument \"supportType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"supportType\" is missing and does not have an android:defaultValue");
        }

        // Unlike supportType, presence here is tested with containsKey directly; a missing key has
        // no default value and falls through to the exception below.
        if (bundle.containsKey("selectedDamageArea")) {
            if (!Parcelable.class.isAssignableFrom(CarDamageArea.class) && !Serializable.class.isAssignableFrom(CarDamageArea.class)) {
                throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            selectedDamageArea = (CarDamageArea) bundle.get("selectedDamageArea");
            if (selectedDamageArea == null) {
                throw new IllegalArgumentException("Argument \"selectedDamageArea\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedDamageArea\" is missing and does not have an android:defaultValue");
        }

        return new CustomerSupportFragmentArgs(supportType, selectedDamageArea);
    }

    public CustomerSupportFragmentArgs(CustomerSupportType supportType, CarDamageArea selectedDamageArea) {
        super();
        this.supportType = supportType;
        this.selectedDamageArea = selectedDamageArea;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomerSupportFragmentArgs)) {
            return false;
        } else {
            CustomerSupportFragmentArgs otherArgs = (CustomerSupportFragmentArgs) other;
            // The enum field is compared by identity, which is enough because each enum constant
            // is a single instance.
            if (this.supportType != otherArgs.supportType) {
                return false;
            } else {
                return AppUtils.objectsEqual(this.selectedDamageArea, otherArgs.selectedDamageArea);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so an instance built directly with a null argument throws
        // NullPointerException here; fromBundle never produces one. Example: hashes 7 and 3 give
        // 7*31+3 = 220.
        int result = this.supportType.hashCode();
        return result * 31 + this.selectedDamageArea.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("CarDamageCustomerSupportFragmentArgs(supportType=").append(this.supportType)
                .append(", selectedDamageArea=").append(this.selectedDamageArea).append(')').toString();
    }
}
