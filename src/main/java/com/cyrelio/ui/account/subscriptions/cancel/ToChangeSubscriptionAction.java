/*
 * Describes the move to the change subscription screen: a fixed action id plus a Bundle holding
 * the current subscription. The subscription is stored as a Parcelable or, failing that, as a
 * Serializable, under the key currentSubscription.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.subscription.Subscription;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public final class ToChangeSubscriptionAction implements NavDirections {
    @NotNull
    public final Subscription currentSubscription;
    public final int actionId;

    public ToChangeSubscriptionAction(@NotNull Subscription currentSubscription) {
        this.currentSubscription = currentSubscription;
        // Fixed for every instance; only the subscription affects equals and hashCode.
        this.actionId = R.id.toChangeSubscription;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Subscription is written with writeParcelable elsewhere in this package, so it is
        // Parcelable and this branch is taken.
        if (Parcelable.class.isAssignableFrom(Subscription.class)) {
            bundle.putParcelable("currentSubscription", (Parcelable)currentSubscription);
        } else {
            if (!Serializable.class.isAssignableFrom(Subscription.class))
                throw new UnsupportedOperationException(Subscription.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            bundle.putSerializable("currentSubscription", (Serializable)(Object)currentSubscription);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @NotNull
    public String toString() {
        return "ToChangeSubscription(currentSubscription=" + currentSubscription + ')';
    }

    /**
     * Two actions holding equal subscriptions hash and compare the same.
     */
    public int hashCode() {
        return currentSubscription.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ToChangeSubscriptionAction))
            return false;
        ToChangeSubscriptionAction other = (ToChangeSubscriptionAction)obj;
        if (!Objects.equals(currentSubscription, other.currentSubscription))
            return false;
        return true;
    }
}
