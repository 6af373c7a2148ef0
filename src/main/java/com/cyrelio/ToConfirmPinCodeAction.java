/*
 * Navigation direction toward R.id.toConfirmPinCode that passes the entered PIN as a string under
 * "pinCode". Equality is defined by that string alone.
 */
package com.cyrelio;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

public final class ToConfirmPinCodeAction implements NavDirections {
    public final String pinCode;
    public final int actionId;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on each call, so changes to a returned Bundle do not reach this
        // object.
        Bundle bundle = new Bundle();
        bundle.putString("pinCode", this.pinCode);
        return bundle;
    }

    @Override
    public String toString() {
        return u_2.d(android.support.v4.media.c_2.e("ToConfirmPinCode(pinCode="), this.pinCode, ')');
    }

    @Override
    public int hashCode() {
        // Throws if pinCode is null, since the constructor accepts null without a check.
        return this.pinCode.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToConfirmPinCodeAction) {
                ToConfirmPinCodeAction other = (ToConfirmPinCodeAction) o;
                if (AppUtils.objectsEqual(this.pinCode, other.pinCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The PIN is stored unchanged and later copied into the arguments Bundle.
     */
    public ToConfirmPinCodeAction(String pinCode) {
        this.pinCode = pinCode;
        this.actionId = R.id.toConfirmPinCode;
    }
}
