/*
 * Carries the current subscription, and possibly its matching possible subscription, to the reason
 * screen of the cancel flow through a Parcel. writeToParcel and the nested creator use the same
 * field order, and equals, hashCode and toString cover both fields. Unlike the alternative event,
 * the second value may be null.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrelio.sharedmodels.subscription.PossibleSubscription;
import com.cyrelio.sharedmodels.subscription.Subscription;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

/**
 * Class used for passing information to the next screen in the cancel subscription flow.
 */
public final class CancelSubscriptionReasonEvent implements Parcelable {
    @NotNull
    public final Subscription currentSubscription;
    /**
     * Nullable: code that reads this field must handle null.
     */
    @Nullable
    public final PossibleSubscription currentPossibleSubscription;

    @NotNull
    public String toString() {
        return "CancelSubscriptionReasonEvent(currentSubscription=" + currentSubscription + ", currentPossibleSubscription=" + currentPossibleSubscription + ')';
    }

    public CancelSubscriptionReasonEvent(@NotNull Subscription currentSubscription, @Nullable PossibleSubscription currentPossibleSubscription) {
        this.currentSubscription = currentSubscription;
        this.currentPossibleSubscription = currentPossibleSubscription;
    }

    /**
     * A null possible subscription counts as 0. Example: a subscription hash of 5 and a null
     * second field give 5*31+0 = 155.
     */
    public int hashCode() {
        int i = currentSubscription.hashCode();
        PossibleSubscription possibleSubscription = currentPossibleSubscription;
        return (i * 31 + (possibleSubscription == null ? 0 : possibleSubscription.hashCode()));
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CancelSubscriptionReasonEvent))
            return false;
        CancelSubscriptionReasonEvent other = (CancelSubscriptionReasonEvent)obj;
        if (!Objects.equals(currentSubscription, other.currentSubscription))
            return false;
        return Objects.equals(currentPossibleSubscription, other.currentPossibleSubscription);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable writes a null marker for a null value, so a null currentPossibleSubscription
     * comes back as null in createFromParcel.
     */
    public void writeToParcel(@NotNull Parcel out, int i) {
        out.writeParcelable(currentSubscription, i);
        out.writeParcelable(currentPossibleSubscription, i);
    }

    public static final Parcelable.Creator<CancelSubscriptionReasonEvent> CREATOR = new CancelSubscriptionReasonEventCreator();

    public static final class CancelSubscriptionReasonEventCreator
            implements Creator {

        public CancelSubscriptionReasonEventCreator() {
        }

        @NotNull
        public CancelSubscriptionReasonEvent createFromParcel(@NotNull Parcel in) {
            // The first read fills currentSubscription and the second fills
            // currentPossibleSubscription, matching the write order.
            return new CancelSubscriptionReasonEvent((Subscription)in.readParcelable(CancelSubscriptionReasonEvent.class.getClassLoader()), (PossibleSubscription)in.readParcelable(CancelSubscriptionReasonEvent.class.getClassLoader()));
        }

        @NotNull
        public CancelSubscriptionReasonEvent[] newArray(int size) {
            return new CancelSubscriptionReasonEvent[size];
        }
    }


}
