/*
 * Holds the card and driver passed to the card-type selection screen and rebuilds them from a
 * navigation argument Bundle. fromBundle requires card to be present and non-null, while driver
 * only has to be present as a key and may carry a null value. equals, hashCode and toString are
 * derived from those two fields.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.user.Card;
import com.cyrelio.sharedmodels.user.Driver;

import args.BundleArgChecker;
import app.util5.AppUtils;

import java.io.Serializable;

/**
 * card is non-null for instances built by fromBundle; driver may be null.
 */
public final class ReplaceCardSelectCardTypeFragmentArgs implements NavArgs {
    public final Card card;
    public final Driver driver;

    public ReplaceCardSelectCardTypeFragmentArgs(Card card, Driver driver) {
        this.card = card;
        this.driver = driver;
    }

    /**
     * The checks run in a fixed order: the card key is present, Card can be stored in a Bundle,
     * the card value is non-null, then the same key and type checks for driver without a null
     * check. Each failure throws, so a partly valid bundle never yields an instance.
     */
    public static final ReplaceCardSelectCardTypeFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleArgChecker.hasArgument(bundle, "bundle", ReplaceCardSelectCardTypeFragmentArgs.class, "card")) {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        }
        // The type check comes before reading the value, so an unsupported Card class is reported
        // with its own message rather than as a failed cast.
        if (!Parcelable.class.isAssignableFrom(Card.class) && !Serializable.class.isAssignableFrom(Card.class)) {
            throw new UnsupportedOperationException(u_2.a(Card.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        Card card = (Card) bundle.get("card");
        if (card == null) {
            throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
        }
        // driver uses a plain containsKey test. A key that is present but holds null passes and
        // produces a null driver.
        if (!bundle.containsKey("driver")) {
            throw new IllegalArgumentException("Required argument \"driver\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Driver.class) && !Serializable.class.isAssignableFrom(Driver.class)) {
            throw new UnsupportedOperationException(u_2.a(Driver.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        Driver driver = (Driver) bundle.get("driver");
        return new ReplaceCardSelectCardTypeFragmentArgs(card, driver);
    }

    @Override
    public int hashCode() {
        // card is dereferenced without a null check, which relies on fromBundle's guarantee. A
        // null driver contributes 0. Example: a card hash of 5 with a null driver gives 31*5+0 =
        // 155.
        int result = this.card.hashCode();
        return (31 * result) + (this.driver == null ? 0 : this.driver.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ReplaceCardSelectCardTypeFragmentArgs(card=");
        builder.append(this.card);
        builder.append(", driver=");
        builder.append(this.driver);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplaceCardSelectCardTypeFragmentArgs)) {
            return false;
        }
        ReplaceCardSelectCardTypeFragmentArgs that = (ReplaceCardSelectCardTypeFragmentArgs) other;
        // Fields are compared through objectsEqual, so two args with equal cards and null drivers
        // count as equal.
        if (!AppUtils.objectsEqual(this.card, that.card)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.driver, that.driver)) {
            return false;
        }
        return true;
    }
}
