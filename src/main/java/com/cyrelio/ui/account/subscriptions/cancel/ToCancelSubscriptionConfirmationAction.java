/*
 * Describes the move to the confirmation screen: a fixed action id plus a Bundle holding the end
 * date text. CancelSubscriptionConfirmationFragmentArgs reads that text back under the same key.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cyrelio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class ToCancelSubscriptionConfirmationAction implements NavDirections {
    @NotNull
    public final String endDate;
    public final int actionId;

    public ToCancelSubscriptionConfirmationAction(@NotNull String endDate) {
        this.endDate = endDate;
        // The action id comes from the generated resource class and is the same for every
        // instance; only endDate affects equals and hashCode.
        this.actionId = R.id.toCancelSubscriptionConfirmation;
    }

    @Override
    @NotNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the one used in
        // CancelSubscriptionConfirmationFragmentArgs.fromBundle, or that read throws because the
        // argument is missing.
        bundle.putString("endDate", endDate);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @NotNull
    public String toString() {
        return "ToCancelSubscriptionConfirmation(endDate=" + endDate + ')';
    }

    public int hashCode() {
        return endDate.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ToCancelSubscriptionConfirmationAction))
            return false;
        ToCancelSubscriptionConfirmationAction other = (ToCancelSubscriptionConfirmationAction)obj;
        if (!Objects.equals(endDate, other.endDate))
            return false;
        return true;
    }
}
