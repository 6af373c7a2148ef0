/*
 * Describes navigation from the other-party screen to customer support, carrying a support type
 * and a damage area under the fixed toCustomerSupport action id. getArguments writes the keys
 * supportType and selectedDamageArea, which are the same keys
 * CustomerSupportFragmentArgs.fromBundle reads, so the two classes must stay in step. Equality and
 * hashing use both fields and ignore the action id.
 */
package com.cyrelio.ui.driveMode.damage.otherParty;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportType;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToCustomerSupportAction implements NavDirections {
    public final CustomerSupportType supportType;

    public final CarDamageArea selectedDamageArea;

    public final int actionId;

    public ToCustomerSupportAction(CustomerSupportType supportType, CarDamageArea selectedDamageArea) {
        super();
        this.supportType = supportType;
        this.selectedDamageArea = selectedDamageArea;
        this.actionId = R.id.toCustomerSupport;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // CustomerSupportType is an enum that does not implement Parcelable, so this test fails
        // and the value is stored with putSerializable, which every enum supports.
        if (Parcelable.class.isAssignableFrom(CustomerSupportType.class)) {
            bundle.putParcelable("supportType", (Parcelable) (Object) this.supportType);
        } else {
            if (!Serializable.class.isAssignableFrom(CustomerSupportType.class)) {
                throw new UnsupportedOperationException(u_2.a(CustomerSupportType.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("supportType", this.supportType);
        }

        // CarDamageArea is passed to putParcelable without a cast, so it is Parcelable and the
        // first branch runs.
        if (Parcelable.class.isAssignableFrom(CarDamageArea.class)) {
            bundle.putParcelable("selectedDamageArea", this.selectedDamageArea);
        } else {
            if (!Serializable.class.isAssignableFrom(CarDamageArea.class)) {
                throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("selectedDamageArea", (Serializable) (Object) this.selectedDamageArea);
        }

        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToCustomerSupportAction)) {
            return false;
        } else {
            ToCustomerSupportAction otherAction = (ToCustomerSupportAction) other;
            // Enum constants are single instances, so identity comparison is enough for the
            // support type.
            if (this.supportType != otherAction.supportType) {
                return false;
            } else {
                return AppUtils.objectsEqual(this.selectedDamageArea, otherAction.selectedDamageArea);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: a supportType hash of 7 and an area hash of 3 give 7*31+3 = 220. Both fields
        // are dereferenced, so both must be non-null here.
        int result = this.supportType.hashCode();
        return result * 31 + this.selectedDamageArea.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("ToCustomerSupport(supportType=").append(this.supportType)
                .append(", selectedDamageArea=").append(this.selectedDamageArea).append(')').toString();
    }
}
