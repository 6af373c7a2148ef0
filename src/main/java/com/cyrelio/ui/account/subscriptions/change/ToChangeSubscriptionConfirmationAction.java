/*
 * Describes one navigation step: the fixed action id R.id.toChangeSubscriptionConfirmation, plus a
 * start date string passed to the target under the Bundle key "startDate". getArguments builds a
 * new Bundle on each call. Equality and hashing depend only on startDate, because the action id is
 * the same for every instance.
 */
package com.cyrelio.ui.account.subscriptions.change;

import android.os.Bundle;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;

public final class ToChangeSubscriptionConfirmationAction implements NavDirections {
    public final int actionId;
    public final String startDate;

    /**
     * startDate is stored without a check, and putString accepts a null value, so null reaches the
     * Bundle unchanged.
     */
    public ToChangeSubscriptionConfirmationAction(String str) {
        this.startDate = str;
        this.actionId = R.id.toChangeSubscriptionConfirmation;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("startDate", this.startDate);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("ToChangeSubscriptionConfirmation(startDate=");
        return u_2.d(sb, this.startDate, ')');
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToChangeSubscriptionConfirmationAction) || !AppUtils.objectsEqual(this.startDate, ((ToChangeSubscriptionConfirmationAction) obj).startDate)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.startDate.hashCode();
    }
}
