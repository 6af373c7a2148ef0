/*
 * Navigation direction to the subscription-change screen carrying the current Subscription. The
 * argument bundle holds it under the key "currentSubscription", written as Parcelable or
 * Serializable depending on what the Subscription class implements. Two instances are equal when
 * their subscriptions are equal.
 */
package com.cyrelio.ui.roadTrips;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.subscription.Subscription;

import java.io.Serializable;
import java.util.Objects;

public final class ToChangeSubscription implements NavDirections {
    public final int actionId;
    public final Subscription currentSubscription;

    public ToChangeSubscription(Subscription subscription) {
        this.currentSubscription = subscription;
        // The action id never varies between instances; only the subscription distinguishes them.
        this.actionId = R.id.toChangeSubscription;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first, so a class implementing both is written as Parcelable; a
        // class implementing neither makes every call throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Subscription.class)) {
            bundle.putParcelable("currentSubscription", (Parcelable) this.currentSubscription);
        } else if (Serializable.class.isAssignableFrom(Subscription.class)) {
            bundle.putSerializable("currentSubscription", (Serializable) (Object) this.currentSubscription);
        } else {
            throw new UnsupportedOperationException(Subscription.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.e("ToChangeSubscription(currentSubscription=");
        builder.append(this.currentSubscription);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToChangeSubscription) {
                // Only the subscription is compared, since the action id is identical for every
                // instance.
                return Objects.equals(this.currentSubscription, ((ToChangeSubscription) obj).currentSubscription);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.currentSubscription.hashCode();
    }
}
