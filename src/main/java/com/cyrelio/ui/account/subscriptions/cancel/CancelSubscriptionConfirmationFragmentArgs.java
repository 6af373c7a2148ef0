/*
 * Reads the required endDate text for the confirmation screen from a navigation Bundle. The same
 * key name is written by ToCancelSubscriptionConfirmationAction, and equality and hashing depend
 * only on that string.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class CancelSubscriptionConfirmationFragmentArgs implements NavArgs {
    @NotNull
    public final String endDate;

    public CancelSubscriptionConfirmationFragmentArgs(@NotNull String endDate) {
        this.endDate = endDate;
    }

    /**
     * Throws IllegalArgumentException when the key is absent or holds null, so endDate is never
     * null.
     */
    public static final CancelSubscriptionConfirmationFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(CancelSubscriptionConfirmationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("endDate"))
            throw new IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue");

        // getString returns null both for a stored null and for a value of another type under this
        // key; both cases reach the null check below.
        String s = bundle.getString("endDate");
        if (s == null)
            throw new IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value.");
        return new CancelSubscriptionConfirmationFragmentArgs(s);
    }
    @NotNull
    public String toString() {
        return "CancelSubscriptionConfirmationFragmentArgs(endDate=" + endDate + ')';
    }

    public int hashCode() {
        return endDate.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CancelSubscriptionConfirmationFragmentArgs))
            return false;
        CancelSubscriptionConfirmationFragmentArgs other = (CancelSubscriptionConfirmationFragmentArgs)obj;
        if (!Objects.equals(endDate, other.endDate))
            return false;
        return true;
    }
}
