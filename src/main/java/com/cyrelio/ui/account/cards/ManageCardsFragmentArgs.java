/*
 * Holds the two optional arguments of the manage-cards screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key only when it is present, so a missing key leaves its field
 * null, and it throws UnsupportedOperationException for a type that is neither Parcelable nor
 * Serializable. Equality and hashing cover both fields and accept nulls.
 */
package com.cyrelio.ui.account.cards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;

import app.util5.AppUtils;

import java.io.Serializable;

public final class ManageCardsFragmentArgs implements NavArgs {
    public final CardActionSuccessEvent cardActionSuccessEvent;
    public final CardStatusEvent cardStatusEvent;

    public ManageCardsFragmentArgs(CardActionSuccessEvent cardActionSuccessEvent2, CardStatusEvent cardStatusEvent2) {
        this.cardActionSuccessEvent = cardActionSuccessEvent2;
        this.cardStatusEvent = cardStatusEvent2;
    }

    /**
     * Gives the same result as fromBundle on a bundle that holds neither key.
     */
    public ManageCardsFragmentArgs() {
        this.cardActionSuccessEvent = null;
        this.cardStatusEvent = null;
    }

    public static final ManageCardsFragmentArgs fromBundle(Bundle bundle) {
        // The first key's presence is checked through BundleArgChecker, while the second key uses
        // bundle.containsKey directly.
        boolean hasActionSuccessEvent = BundleArgChecker.containsArgument(bundle, "bundle", ManageCardsFragmentArgs.class, "cardActionSuccessEvent");
        CardStatusEvent cardStatusEvent2 = null;
        CardActionSuccessEvent cardActionSuccessEvent2;
        if (hasActionSuccessEvent) {
            // The check is on the class, not on the stored value, so it gives the same answer
            // every time; a present key holding null still yields a null event.
            if (!Parcelable.class.isAssignableFrom(CardActionSuccessEvent.class) && !Serializable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
                throw new UnsupportedOperationException(u_2.a(CardActionSuccessEvent.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // bundle.get returns the stored object, and the cast throws ClassCastException if the
            // key holds another type.
            cardActionSuccessEvent2 = (CardActionSuccessEvent) bundle.get("cardActionSuccessEvent");
        } else {
            cardActionSuccessEvent2 = null;
        }
        if (bundle.containsKey("cardStatusEvent")) {
            if (!Parcelable.class.isAssignableFrom(CardStatusEvent.class) && !Serializable.class.isAssignableFrom(CardStatusEvent.class)) {
                throw new UnsupportedOperationException(u_2.a(CardStatusEvent.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            cardStatusEvent2 = (CardStatusEvent) bundle.get("cardStatusEvent");
        }
        return new ManageCardsFragmentArgs(cardActionSuccessEvent2, cardStatusEvent2);
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ManageCardsFragmentArgs(cardActionSuccessEvent=").append(this.cardActionSuccessEvent)
                .append(", cardStatusEvent=").append(this.cardStatusEvent).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so an instance with both events null hashes to 0*31+0 = 0.
        int hashCode = (0 * 31) + (cardActionSuccessEvent == null ? 0 : cardActionSuccessEvent.hashCode());
        return (hashCode * 31) + (cardStatusEvent == null ? 0 : cardStatusEvent.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageCardsFragmentArgs)) {
            return false;
        }
        ManageCardsFragmentArgs castOther = (ManageCardsFragmentArgs) other;
        boolean output;
        output = AppUtils.objectsEqual(cardActionSuccessEvent, castOther.cardActionSuccessEvent);
        if (!output) {
            return false;
        }

        output = AppUtils.objectsEqual(cardStatusEvent, castOther.cardStatusEvent);
        if (!output) {
            return false;
        }

        return true;
    }
}
