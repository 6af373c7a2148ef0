/*
 * Immutable pair of a driver and a card with value semantics: equality, hash and text form all
 * come from both fields, in the order driver then card.
 */
package com.cyrelio.ui.account.cards;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.user.Card;
import com.cyrelio.sharedmodels.user.Driver;

public final class DriverAndCard {
    public final Driver driver;
    public final Card card;

    public DriverAndCard(Driver driver, Card card) {
        this.driver = driver;
        this.card = card;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("DriverAndCard(driver=").append(this.driver).append(", card=")
                .append(this.card).append(')').toString();
    }

    @Override
    public int hashCode() {
        // A null driver contributes 0 while the card is dereferenced directly; with a null driver
        // and a card hashing to 7, the result is 0*31+7 = 7.
        int hashCode = (0 * 31) + (driver == null ? 0 : driver.hashCode());
        return (hashCode * 31) + card.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverAndCard)) {
            return false;
        }
        DriverAndCard castOther = (DriverAndCard) other;
        boolean output;
        // Fields are compared in order and the first mismatch returns false, so the card is only
        // compared once the drivers match.
        output = AppUtils.objectsEqual(driver, castOther.driver);
        if (!output) {
            return false;
        }

        output = AppUtils.objectsEqual(card, castOther.card);
        if (!output) {
            return false;
        }

        return true;
    }

    // The parts in order, as Kotlin takes the event apart.
    public Driver component1() {
        return driver;
    }

    public Card component2() {
        return card;
    }
}
