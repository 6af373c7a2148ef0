/*
 * Reads the required reason event from a navigation Bundle under the same key that
 * ToCancelSubscriptionReasonAction writes, then wraps it. A built instance always holds a non-null
 * event, and equality and hashing pass straight through to it.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public final class CancelSubscriptionReasonFragmentArgs implements NavArgs {
    @NotNull
    public final CancelSubscriptionReasonEvent cancelSubscriptionReasonEvent;

    public CancelSubscriptionReasonFragmentArgs(@NotNull CancelSubscriptionReasonEvent cancelSubscriptionReasonEvent) {
        this.cancelSubscriptionReasonEvent = cancelSubscriptionReasonEvent;
    }

    /**
     * Throws IllegalArgumentException when the key is missing or maps to null; a value of another
     * type makes the cast below throw ClassCastException.
     */
    public static final CancelSubscriptionReasonFragmentArgs fromBundle(Bundle bundle) {
        // The class loader must be set before the read so that the event and its nested
        // subscription models can be rebuilt.
        bundle.setClassLoader(CancelSubscriptionReasonFragmentArgs.class.getClassLoader());
        // A key that is present but holds null passes this check and is caught by the null test
        // below.
        if (!bundle.containsKey("cancelSubscriptionReasonEvent"))
            throw new IllegalArgumentException("Required argument \"cancelSubscriptionReasonEvent\" is missing and does not have an android:defaultValue");

        else if (!Parcelable.class.isAssignableFrom(CancelSubscriptionReasonEvent.class) && !Serializable
                .class.isAssignableFrom(CancelSubscriptionReasonEvent.class))
            throw new UnsupportedOperationException(CancelSubscriptionReasonEvent.class
                    .getName() + " must implement Parcelable or Serializable or must be an Enum.");

        CancelSubscriptionReasonEvent cancelSubscriptionReasonEvent;
        cancelSubscriptionReasonEvent =
                (CancelSubscriptionReasonEvent) bundle.get("cancelSubscriptionReasonEvent");
        // A stored null is rejected here because the field is marked non-null.
        if (cancelSubscriptionReasonEvent == null)
            throw new IllegalArgumentException("Argument \"cancelSubscriptionReasonEvent\" is marked as non-null but was passed a null value.");

        return new CancelSubscriptionReasonFragmentArgs(cancelSubscriptionReasonEvent);
    }
    @NotNull
    public String toString() {
        return "CancelSubscriptionReasonFragmentArgs(cancelSubscriptionReasonEvent=" + cancelSubscriptionReasonEvent + ')';
    }

    public int hashCode() {
        return cancelSubscriptionReasonEvent.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CancelSubscriptionReasonFragmentArgs))
            return false;
        CancelSubscriptionReasonFragmentArgs other = (CancelSubscriptionReasonFragmentArgs)obj;
        if (!Objects.equals(cancelSubscriptionReasonEvent, other.cancelSubscriptionReasonEvent))
            return false;
        return true;
    }
}
