/*
 * Describes the move to the reason screen: a fixed action id plus a Bundle holding the reason
 * event. CancelSubscriptionReasonFragmentArgs reads the event back under the same key.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public final class ToCancelSubscriptionReasonAction implements NavDirections {
    @NotNull
    public final CancelSubscriptionReasonEvent cancelSubscriptionReasonEvent;
    public final int actionId;

    public ToCancelSubscriptionReasonAction(@NotNull CancelSubscriptionReasonEvent cancelSubscriptionReasonEvent) {
        this.cancelSubscriptionReasonEvent = cancelSubscriptionReasonEvent;
        // Fixed for every instance, so two actions differ only by their event.
        this.actionId = R.id.toCancelSubscriptionReason;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The storage method is chosen by type at run time. CancelSubscriptionReasonEvent
        // implements Parcelable, so it is stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(CancelSubscriptionReasonEvent.class)) {
            bundle.putParcelable("cancelSubscriptionReasonEvent", (Parcelable)cancelSubscriptionReasonEvent);
        } else {
            // A type that is neither Parcelable nor Serializable cannot go into a Bundle, so
            // building the arguments throws instead.
            if (!Serializable.class.isAssignableFrom(CancelSubscriptionReasonEvent.class))
                throw new UnsupportedOperationException(CancelSubscriptionReasonEvent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            bundle.putSerializable("cancelSubscriptionReasonEvent", (Serializable)(Object)cancelSubscriptionReasonEvent);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @NotNull
    public String toString() {
        return "ToCancelSubscriptionReason(cancelSubscriptionReasonEvent=" + cancelSubscriptionReasonEvent + ')';
    }

    /**
     * Hashing and equality use only the event, since the action id is the same for every instance.
     */
    public int hashCode() {
        return cancelSubscriptionReasonEvent.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ToCancelSubscriptionReasonAction))
            return false;
        ToCancelSubscriptionReasonAction other = (ToCancelSubscriptionReasonAction)obj;
        if (!Objects.equals(cancelSubscriptionReasonEvent, other.cancelSubscriptionReasonEvent))
            return false;
        return true;
    }
}
