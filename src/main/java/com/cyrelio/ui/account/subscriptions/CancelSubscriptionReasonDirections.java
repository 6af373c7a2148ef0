/*
 * Navigation directions for the toCancelSubscriptionReason action, carrying one event that must
 * not be null. getArguments puts the event into a Bundle under "cancelSubscriptionReasonEvent". It
 * prefers putParcelable, falls back to putSerializable, and throws UnsupportedOperationException
 * when the event class implements neither. Equality and hashing rest on the event alone.
 */
package com.cyrelio.ui.account.subscriptions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionReasonEvent;

import java.io.Serializable;

import app.util5.AppUtils;

public final class CancelSubscriptionReasonDirections implements NavDirections {

    public final CancelSubscriptionReasonEvent cancelSubscriptionReasonEvent;

    /**
     * The same for every instance, so it is left out of equals and hashCode.
     */
    public final int actionId = R.id.toCancelSubscriptionReason;

    /**
     * Rejecting null here lets hashCode use the event without a null guard.
     */
    public CancelSubscriptionReasonDirections(CancelSubscriptionReasonEvent cancelSubscriptionReasonEvent) {
        AppUtils.checkParameterIsNotNull(cancelSubscriptionReasonEvent, "cancelSubscriptionReasonEvent");
        this.cancelSubscriptionReasonEvent = cancelSubscriptionReasonEvent;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The decision comes from the class, so it is the same on every call for every instance.
        if (Parcelable.class.isAssignableFrom(CancelSubscriptionReasonEvent.class)) {
            bundle.putParcelable("cancelSubscriptionReasonEvent", this.cancelSubscriptionReasonEvent);
        } else if (Serializable.class.isAssignableFrom(CancelSubscriptionReasonEvent.class)) {
            bundle.putSerializable("cancelSubscriptionReasonEvent", (Serializable) (Object) this.cancelSubscriptionReasonEvent);
        } else {
            // Raised when getArguments runs, not when the directions object is built.
            throw new UnsupportedOperationException(u_2.a(CancelSubscriptionReasonEvent.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelSubscriptionReasonDirections)) {
            return false;
        }
        if (AppUtils.objectsEqual(this.cancelSubscriptionReasonEvent, ((CancelSubscriptionReasonDirections) obj).cancelSubscriptionReasonEvent)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Equal events give equal hashes, matching the equals above.
        return this.cancelSubscriptionReasonEvent.hashCode();
    }

    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("ToCancelSubscriptionReason(cancelSubscriptionReasonEvent=");
        sb.append(this.cancelSubscriptionReasonEvent);
        sb.append(')');
        return sb.toString();
    }
}
