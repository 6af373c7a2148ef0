/*
 * Navigation directions for the toCancelSubscriptionAlternative action, carrying one required
 * event. The constructor rejects a null event. getArguments stores the event in a Bundle under the
 * key "cancelSubscriptionAlternativeEvent". It uses putParcelable if the event class is
 * Parcelable, otherwise putSerializable if it is Serializable, and otherwise it throws. equals and
 * hashCode depend only on the event.
 */
package com.cyrelio.ui.account.subscriptions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.ui.account.subscriptions.cancel.CancelSubscriptionAlternativeEvent;

import java.io.Serializable;

import app.util5.AppUtils;

public final class CancelSubscriptionAlternativeDirections implements NavDirections {

    public final CancelSubscriptionAlternativeEvent cancelSubscriptionAlternativeEvent;

    /**
     * This is the same constant for every instance, which is why equals and hashCode ignore it.
     */
    public final int actionId = R.id.toCancelSubscriptionAlternative;

    /**
     * Because null is rejected here, hashCode can call the event's hashCode without a null check.
     */
    public CancelSubscriptionAlternativeDirections(CancelSubscriptionAlternativeEvent cancelSubscriptionAlternativeEvent) {
        AppUtils.checkParameterIsNotNull(cancelSubscriptionAlternativeEvent, "cancelSubscriptionAlternativeEvent");
        this.cancelSubscriptionAlternativeEvent = cancelSubscriptionAlternativeEvent;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tested first, so a class implementing both interfaces is parceled, not
        // serialized.
        if (Parcelable.class.isAssignableFrom(CancelSubscriptionAlternativeEvent.class)) {
            bundle.putParcelable("cancelSubscriptionAlternativeEvent", this.cancelSubscriptionAlternativeEvent);
        } else if (Serializable.class.isAssignableFrom(CancelSubscriptionAlternativeEvent.class)) {
            bundle.putSerializable("cancelSubscriptionAlternativeEvent", (Serializable) (Object) this.cancelSubscriptionAlternativeEvent);
        } else {
            // The type check runs on every getArguments call, so an unsupported event class shows
            // up as UnsupportedOperationException at that point, not at construction.
            throw new UnsupportedOperationException(u_2.a(CancelSubscriptionAlternativeEvent.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelSubscriptionAlternativeDirections)) {
            return false;
        }
        if (AppUtils.objectsEqual(this.cancelSubscriptionAlternativeEvent, ((CancelSubscriptionAlternativeDirections) obj).cancelSubscriptionAlternativeEvent)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The result equals the event's own hash, so two directions with equal events hash alike.
        return this.cancelSubscriptionAlternativeEvent.hashCode();
    }

    public final String toString() {
        // Produces text like
        // "ToCancelSubscriptionAlternative(cancelSubscriptionAlternativeEvent=...)".
        StringBuilder sb = android.support.v4.media.c_2.e("ToCancelSubscriptionAlternative(cancelSubscriptionAlternativeEvent=");
        sb.append(this.cancelSubscriptionAlternativeEvent);
        sb.append(')');
        return sb.toString();
    }
}
