/*
 * Bundles one SubscriptionType with its SubscriptionPrices into a value object that can be
 * compared and sent through an Android Parcel. Equality, hashing and parcelling all go to the two
 * fields. The parcel holds the type's fields first and then the prices', with no length prefix or
 * marker between them.
 */
package com.cyrelio.sharedmodels.subscription;

import static app.util5.AppUtils.objectsEqual;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cyrelio.sharedmodels.signup.SubscriptionPrices;

/**
 * A {@link PossibleSubscription} pairs a {@link SubscriptionType} with its {@link SubscriptionPrices}.
 */
public final class PossibleSubscription implements Parcelable {
    public final @NonNull SubscriptionType type;
    public final @NonNull SubscriptionPrices prices;

    public PossibleSubscription(@NonNull SubscriptionType type, @NonNull SubscriptionPrices prices) {
        this.type = type;
        this.prices = prices;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PossibleSubscription)) return false;
        PossibleSubscription other = (PossibleSubscription) obj;
        return objectsEqual(type, other.type)
            && objectsEqual(prices, other.prices);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal objects always
        // get equal hashes.
        return 31 * type.hashCode() + prices.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "PossibleSubscription(type=" + type + ", prices=" + prices + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Type must be written before prices, because CREATOR reads them back in that order.
        type.writeToParcel(out, flags);
        prices.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PossibleSubscription> CREATOR = new Creator<PossibleSubscription>() {
        @Override
        public PossibleSubscription createFromParcel(@NonNull Parcel in) {
            // Java evaluates arguments from left to right, so the type is read from the parcel
            // before the prices.
            return new PossibleSubscription(
                SubscriptionType.CREATOR.createFromParcel(in),
                SubscriptionPrices.CREATOR.createFromParcel(in)
            );
        }

        @Override
        public PossibleSubscription[] newArray(int size) {
            return new PossibleSubscription[size];
        }
    };
}
