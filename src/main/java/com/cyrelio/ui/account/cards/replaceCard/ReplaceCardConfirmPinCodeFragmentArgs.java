/*
 * Holds the five navigation arguments of the replace-card PIN confirmation screen and rebuilds
 * them from a Bundle. fromBundle reads card, driver, cardType, cardNumber and pinCode in that
 * order, and throws on the first one that is missing, of an unsupported type, or null where null
 * is not allowed. Only driver and cardNumber may be null. equals, hashCode and toString cover all
 * five fields, so two instances with equal values compare equal.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.signup.CardType;
import com.cyrelio.sharedmodels.user.Card;
import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ReplaceCardConfirmPinCodeFragmentArgs implements NavArgs {
    public final Card card;
    public final Driver driver;
    public final CardType cardType;
    public final String cardNumber;
    public final String pinCode;

    /**
     * Stores the values without checks; the null rules are enforced only in fromBundle.
     */
    public ReplaceCardConfirmPinCodeFragmentArgs(Card card, Driver driver, CardType cardType, String cardNumber, String pinCode) {
        this.card = card;
        this.driver = driver;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.pinCode = pinCode;
    }

    public static final ReplaceCardConfirmPinCodeFragmentArgs fromBundle(Bundle bundle) {
        Card card;
        Driver driver;
        CardType cardType;
        String cardNumber;
        // card is the only key checked through BundleArgChecker.hasArgument, which receives the
        // bundle, its label, this class and the key. The other keys use containsKey.
        if (BundleArgChecker.hasArgument(bundle, "bundle", ReplaceCardConfirmPinCodeFragmentArgs.class, "card")) {
            // The type check uses the declared class, so its outcome is fixed per build. If Card
            // were neither Parcelable nor Serializable, every call would throw
            // UnsupportedOperationException even with a card present.
            if (Parcelable.class.isAssignableFrom(Card.class) || Serializable.class.isAssignableFrom(Card.class)) {
                card = (Card) bundle.get("card");
                if (card == null) {
                    throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(u_2.a(Card.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        }
        // driver has no null check after reading, so a bundle whose driver key maps to null yields
        // a null driver.
        if (bundle.containsKey("driver")) {
            if (Parcelable.class.isAssignableFrom(Driver.class) || Serializable.class.isAssignableFrom(Driver.class)) {
                driver = (Driver) bundle.get("driver");
            }
            else {
                throw new UnsupportedOperationException(u_2.a(Driver.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"driver\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cardType")) {
            if (Parcelable.class.isAssignableFrom(CardType.class) || Serializable.class.isAssignableFrom(CardType.class)) {
                cardType = (CardType) bundle.get("cardType");
                if (cardType == null) {
                    throw new IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.");
                }
            }
            else {
                throw new UnsupportedOperationException(u_2.a(CardType.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue");
        }
        // cardNumber is read with getString and may be null as long as the key exists.
        if (bundle.containsKey("cardNumber")) {
            cardNumber = bundle.getString("cardNumber");
        }
        else {
            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
        }
        // pinCode is checked last. A present key holding null throws one message, while a missing
        // key throws another.
        if (bundle.containsKey("pinCode")) {
            final String pinCode = bundle.getString("pinCode");
            if (pinCode != null) {
                return new ReplaceCardConfirmPinCodeFragmentArgs(card, driver, cardType, cardNumber, pinCode);
            }
            throw new IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.");
        }
        else {
            throw new IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Compares the fields in declaration order with AppUtils.areEqual and returns false at the
     * first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReplaceCardConfirmPinCodeFragmentArgs)) {
            return false;
        }
        final ReplaceCardConfirmPinCodeFragmentArgs other = (ReplaceCardConfirmPinCodeFragmentArgs) o;
        if (!AppUtils.areEqual(this.card, other.card)) {
            return false;
        }
        if (!AppUtils.areEqual(this.driver, other.driver)) {
            return false;
        }
        if (!AppUtils.areEqual(this.cardType, other.cardType)) {
            return false;
        }
        if (!AppUtils.areEqual(this.cardNumber, other.cardNumber)) {
            return false;
        }
        if (!AppUtils.areEqual(this.pinCode, other.pinCode)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31, counting a null driver or cardNumber as 0. card,
     * cardType and pinCode are dereferenced, so they must be non-null. Example: hashes card 1,
     * driver null, cardType 2, cardNumber null, pinCode 3 give 31, 961, 29853, 925443, then
     * 925446. Larger values wrap in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int n = this.card.hashCode() * 31;
        final Driver driver = this.driver;
        final int n1 = (n + (driver == null ? 0 : driver.hashCode())) * 31;
        final int n2 = (this.cardType.hashCode() + n1) * 31;
        final String cardNumber = this.cardNumber;
        final int n3 = (n2 + (cardNumber != null ? cardNumber.hashCode() : 0)) * 31;
        return this.pinCode.hashCode() + n3;
    }

    /**
     * Builds text of the form ReplaceCardConfirmPinCodeFragmentArgs(card=…, driver=…, cardType=…,
     * cardNumber=…, pinCode=…. The last step hands the builder, pinCode and ')' to u_2.d.
     */
    @Override
    public String toString() {
        final StringBuilder builder = android.support.v4.media.c_2.e("ReplaceCardConfirmPinCodeFragmentArgs(card=");
        builder.append(this.card);
        builder.append(", driver=");
        builder.append(this.driver);
        builder.append(", cardType=");
        builder.append(this.cardType);
        builder.append(", cardNumber=");
        builder.append(this.cardNumber);
        builder.append(", pinCode=");
        return u_2.d(builder, this.pinCode, ')');
    }
}
