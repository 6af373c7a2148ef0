/*
 * Holds the three subscription values carried to the alternative screen of the cancel flow, and
 * lets Android pass them between screens through a Parcel. writeToParcel stores the fields in a
 * fixed order, and the nested creator reads them back in that same order to rebuild an equal
 * object. equals, hashCode and toString compare, hash and print all three fields together.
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
public final class CancelSubscriptionAlternativeEvent implements Parcelable {
    /**
     * Every field is final and set only by the constructor, so an instance never changes after it
     * is built.
     */
    @NotNull
    public final Subscription currentSubscription;
    @NotNull
    public final PossibleSubscription currentPossibleSubscription;
    @NotNull
    public final PossibleSubscription freePossibleSubscription;

    @NotNull
    public String toString() {
        return "CancelSubscriptionAlternativeEvent(currentSubscription=" + currentSubscription + ", currentPossibleSubscription=" + currentPossibleSubscription + ", freePossibleSubscription=" + freePossibleSubscription + ')';
    }

    public CancelSubscriptionAlternativeEvent(@NotNull Subscription currentSubscription, @NotNull PossibleSubscription currentPossibleSubscription, @NotNull PossibleSubscription freePossibleSubscription) {
        this.currentSubscription = currentSubscription;
        this.currentPossibleSubscription = currentPossibleSubscription;
        this.freePossibleSubscription = freePossibleSubscription;
    }

    /**
     * Combines the field hashes with the usual 31 multiplier; int overflow simply wraps. Example:
     * hashes 1, 2 and 3 give (1*31+2)*31+3 = 33*31+3 = 1026.
     */
    public int hashCode() {
        int i = currentSubscription.hashCode();
        int j = currentPossibleSubscription.hashCode();
        return ((i * 31 + j) * 31 + freePossibleSubscription.hashCode());
    }

    /**
     * Two events are equal when each of the three fields is equal by Objects.equals; this matches
     * hashCode, which uses the same three fields.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CancelSubscriptionAlternativeEvent))
            return false;
        CancelSubscriptionAlternativeEvent other = (CancelSubscriptionAlternativeEvent)obj;
        if (!Objects.equals(currentSubscription, other.currentSubscription))
            return false;
        if (!Objects.equals(currentPossibleSubscription, other.currentPossibleSubscription))
            return false;
        return Objects.equals(freePossibleSubscription, other.freePossibleSubscription);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order (subscription, current possible, free possible) must match the read order in
     * createFromParcel, or the values would come back in the wrong fields or fail their casts.
     */
    public void writeToParcel(@NotNull Parcel out, int i) {
        out.writeParcelable(currentSubscription, i);
        out.writeParcelable(currentPossibleSubscription, i);
        out.writeParcelable(freePossibleSubscription, i);
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<CancelSubscriptionAlternativeEvent> CREATOR = new CancelSubscriptionAlternativeEventCreator();

    public static final class CancelSubscriptionAlternativeEventCreator
            implements Creator {

        public CancelSubscriptionAlternativeEventCreator() {
        }

        @NotNull
        public CancelSubscriptionAlternativeEvent createFromParcel(@NotNull Parcel in) {
            // Java evaluates the arguments left to right, so the three reads follow the write
            // order in writeToParcel; this class's loader is passed so the nested model classes
            // can be found.
            return new CancelSubscriptionAlternativeEvent((Subscription)in.readParcelable(CancelSubscriptionAlternativeEvent.class.getClassLoader()), (PossibleSubscription)in.readParcelable(CancelSubscriptionAlternativeEvent.class.getClassLoader()), (PossibleSubscription)in.readParcelable(CancelSubscriptionAlternativeEvent.class.getClassLoader()));
        }

        @NotNull
        public CancelSubscriptionAlternativeEvent[] newArray(int size) {
            return new CancelSubscriptionAlternativeEvent[size];
        }
    }


}
