/*
 * Describes the navigation step to the add-driver confirmation screen, carrying the driver's full
 * name. The navigation component reads getActionId for the action and getArguments for its Bundle,
 * whose "fullName" key is the one AddDriverConfirmationFragmentArgs.fromBundle expects.
 */
package com.cyrelio.ui.account.drivers.addDriver;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;

import app.util5.AppUtils;

public final class ToAddDriverConfirmationAction implements NavDirections {
    public final int actionId;
    public final String fullName;

    @Override
    public final String toString() {
        return u_2.d(android.support.v4.media.c_2.e("ToAddDriverConfirmation(fullName="), this.fullName, ')');
    }

    public ToAddDriverConfirmationAction(String fullName) {
        // The name is checked here because getArguments and hashCode use it later without any
        // check.
        AppUtils.checkParameterIsNotNull(fullName, "fullName");
        this.fullName = fullName;
        this.actionId = R.id.toAddDriverConfirmation;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes the returned Bundle does
        // not change this object.
        Bundle bundle = new Bundle();
        bundle.putString("fullName", this.fullName);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToAddDriverConfirmationAction)) {
            return false;
        }
        ToAddDriverConfirmationAction other = (ToAddDriverConfirmationAction) obj;
        // actionId is left out of the comparison because the constructor always sets it to the
        // same id.
        if (!AppUtils.objectsEqual(this.fullName, other.fullName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fullName.hashCode();
    }
}
