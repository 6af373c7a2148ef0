/*
 * Navigation directions to the customer support screen, carrying a support type and the selected
 * damage area. getArguments writes both into one Bundle under separate keys. Each value goes
 * through the Parcelable or Serializable path its class supports, and
 * UnsupportedOperationException is thrown if a class supports neither. Equality requires the same
 * support type reference and equal damage areas, and the hash code combines both fields.
 */
package com.cyrelio.ui.driveMode.damage.carOperational;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.CarDamageArea;
import com.cyrelio.ui.driveMode.damage.customerSupport.CustomerSupportType;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToCustomerSupportDirections implements NavDirections {
    public final CustomerSupportType supportType;
    public final CarDamageArea selectedDamageArea;
    public final int actionId;

    public ToCustomerSupportDirections(CustomerSupportType supportType, CarDamageArea selectedDamageArea) {
        this.supportType = supportType;
        this.selectedDamageArea = selectedDamageArea;
        this.actionId = R.id.toCustomerSupport;
    }

    @Override
    public Bundle getArguments() {

        Bundle result = new Bundle();
        if (Parcelable.class.isAssignableFrom(CustomerSupportType.class)) {
            // Parcelable is checked first even for the support type; the Serializable branch needs
            // no cast, because the field's type already compiles as Serializable.
            result.putParcelable("supportType", (Parcelable) (Object) this.supportType);
        } else if (Serializable.class.isAssignableFrom(CustomerSupportType.class)) {
            result.putSerializable("supportType", this.supportType);
        } else {
            throw new UnsupportedOperationException(u_2.a(CustomerSupportType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }

        // Both values go into the same Bundle, so a failure on the damage area throws away the
        // support type already written.
        if (Parcelable.class.isAssignableFrom(CarDamageArea.class)) {
            result.putParcelable("selectedDamageArea", this.selectedDamageArea);
        } else if (Serializable.class.isAssignableFrom(CarDamageArea.class)) {
            result.putSerializable("selectedDamageArea", (Serializable) (Object) this.selectedDamageArea);
        } else {
            throw new UnsupportedOperationException(u_2.a(CarDamageArea.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }

        return result;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToCustomerSupport(supportType=").append(this.supportType).append(", selectedDamageArea=").append(this.selectedDamageArea).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier, e.g. hashes 3 and 5 give 3*31+5 = 98; both fields must be
        // non-null.
        return this.supportType.hashCode() * 31 + this.selectedDamageArea.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToCustomerSupportDirections) {
                ToCustomerSupportDirections directions = (ToCustomerSupportDirections) other;
                // Support types are compared by reference with !=, while damage areas go through
                // objectsEqual.
                if (this.supportType != directions.supportType) {
                    return false;
                } else if (!AppUtils.objectsEqual(this.selectedDamageArea, directions.selectedDamageArea)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
