/*
 * Reads the single required event argument for the alternative screen out of a navigation Bundle
 * and wraps it in a value object. fromBundle rejects a missing key or a null value with
 * IllegalArgumentException, so a built instance always holds a non-null event.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Objects;

public final class CancelSubscriptionAlternativeFragmentArgs implements NavArgs {
    @NotNull
    public final CancelSubscriptionAlternativeEvent cancelSubscriptionAlternativeEvent;

    public CancelSubscriptionAlternativeFragmentArgs(@NotNull CancelSubscriptionAlternativeEvent cancelSubscriptionAlternativeEvent) {
        this.cancelSubscriptionAlternativeEvent = cancelSubscriptionAlternativeEvent;
    }

    /**
     * Checks run in this order: key present, event type storable, then value non-null. The first
     * check that fails throws, so no half-built arguments object is returned.
     */
    public static final CancelSubscriptionAlternativeFragmentArgs fromBundle(Bundle bundle) {
        // The Bundle needs a class loader that can see the app's classes before it can unparcel
        // the event.
        bundle.setClassLoader(CancelSubscriptionAlternativeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("cancelSubscriptionAlternativeEvent")) {
            throw new IllegalArgumentException("Required argument \"cancelSubscriptionAlternativeEvent\" is missing and does not have an android:defaultValue");

        } else if (!Parcelable.class.isAssignableFrom(CancelSubscriptionAlternativeEvent.class) && !Serializable
                .class.isAssignableFrom(CancelSubscriptionAlternativeEvent.class)) {
            // The event class implements Parcelable, so this check passes and the exception is not
            // thrown for this type.
            throw new UnsupportedOperationException(CancelSubscriptionAlternativeEvent.class
                    .getName() + " must implement Parcelable or Serializable or must be an Enum.");

        } else {
            CancelSubscriptionAlternativeEvent cancelSubscriptionAlternativeEvent;
            // A key that exists but maps to another type makes this cast throw ClassCastException.
            cancelSubscriptionAlternativeEvent = (CancelSubscriptionAlternativeEvent) bundle
                    .get("cancelSubscriptionAlternativeEvent");

            // containsKey is true even when the stored value is null, so null needs its own check.
            if (cancelSubscriptionAlternativeEvent == null) {
                throw new IllegalArgumentException("Argument \"cancelSubscriptionAlternativeEvent\" is marked as non-null but was passed a null value.");

            } else {
                return new CancelSubscriptionAlternativeFragmentArgs(cancelSubscriptionAlternativeEvent);
            }
        }
    }

    @NotNull
    public String toString() {
        return "CancelSubscriptionAlternativeFragmentArgs(cancelSubscriptionAlternativeEvent=" + cancelSubscriptionAlternativeEvent + ')';
    }

    public int hashCode() {
        return cancelSubscriptionAlternativeEvent.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CancelSubscriptionAlternativeFragmentArgs))
            return false;
        CancelSubscriptionAlternativeFragmentArgs other = (CancelSubscriptionAlternativeFragmentArgs)obj;
        if (!Objects.equals(cancelSubscriptionAlternativeEvent, other.cancelSubscriptionAlternativeEvent))
            return false;
        return true;
    }
}
