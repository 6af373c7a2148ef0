/*
 * Navigation directions for the toChangeSubscription action, carrying the subscription currently
 * in force. The constructor requires a non-null subscription. getArguments stores it under
 * "currentSubscription", as a Parcelable if possible and otherwise as a Serializable. It throws
 * UnsupportedOperationException if Subscription is neither. equals and hashCode use only the
 * subscription.
 */
package com.cyrelio.ui.account.subscriptions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.subscription.Subscription;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ChangeSubscriptionDirections implements NavDirections {

    public final Subscription currentSubscription;

    public final int actionId = R.id.toChangeSubscription;

    /**
     * The null check is reported under the name "currentSubscription", and it lets hashCode skip
     * any null handling.
     */
    public ChangeSubscriptionDirections(Subscription subscription) {
        AppUtils.checkParameterIsNotNull(subscription, "currentSubscription");
        this.currentSubscription = subscription;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable wins if Subscription implements both interfaces.
        if (Parcelable.class.isAssignableFrom(Subscription.class)) {
            bundle.putParcelable("currentSubscription", this.currentSubscription);
        } else if (Serializable.class.isAssignableFrom(Subscription.class)) {
            bundle.putSerializable("currentSubscription", (Serializable) (Object) this.currentSubscription);
        } else {
            throw new UnsupportedOperationException(u_2.a(Subscription.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSubscriptionDirections)) {
            return false;
        }
        if (AppUtils.objectsEqual(this.currentSubscription, ((ChangeSubscriptionDirections) obj).currentSubscription)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Delegates entirely to the subscription's hash; actionId is constant and adds nothing.
        return this.currentSubscription.hashCode();
    }

    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("ToChangeSubscription(currentSubscription=");
        sb.append(this.currentSubscription);
        sb.append(')');
        return sb.toString();
    }
}
