/*
 * Reads the arguments of the screen that confirms the current PIN code back out of a navigation
 * Bundle. fromBundle checks for the required card, then reads the optional wrong-PIN flag and
 * builds a value object whose two fields decide equals, hashCode and toString.
 */
package com.cyrelio.ui.account.cards.changePincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.user.Card;

import java.io.Serializable;
import java.util.Objects;

public final class ConfirmCurrentPinCodeFragmentArgs implements NavArgs {
    public final Card card;
    public final boolean isWrongCurrentPinCode;
    
    public static final ConfirmCurrentPinCodeFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle can unmarshal the app's Card
        // class.
        bundle.setClassLoader(ConfirmCurrentPinCodeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("card")) {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        }
        // Fails when Card is neither Parcelable nor Serializable, which is the same rule the
        // sending actions apply.
        if (!Parcelable.class.isAssignableFrom(Card.class) && !Serializable.class.isAssignableFrom(Card.class)) {
            throw new UnsupportedOperationException(Card.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the stored object however it was written, so one read covers both the
        // Parcelable case and the Serializable case.
        Card card = (Card) bundle.get("card");
        if (card == null) {
            throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
        }
        // The flag is optional and defaults to false, so a bundle without the key reads as "not
        // wrong".
        boolean isWrongCurrentPinCode = bundle.containsKey("isWrongCurrentPinCode") ? bundle.getBoolean("isWrongCurrentPinCode") : false;
        return new ConfirmCurrentPinCodeFragmentArgs(card, isWrongCurrentPinCode);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmCurrentPinCodeFragmentArgs)) {
            return false;
        }
        ConfirmCurrentPinCodeFragmentArgs other = (ConfirmCurrentPinCodeFragmentArgs) o;
        if (!Objects.equals(card, other.card)) {
            return false;
        }
        return isWrongCurrentPinCode == other.isWrongCurrentPinCode;
    }
    
    public ConfirmCurrentPinCodeFragmentArgs(Card card, boolean isWrongCurrentPinCode) {
        this.card = card;
        this.isWrongCurrentPinCode = isWrongCurrentPinCode;
    }
    
    @Override
    public final int hashCode() {
        // A card hash of 7 with the flag false gives 7 * 31 + 0 = 217. card must be non-null.
        int result = card.hashCode() * 31;
        return result + (isWrongCurrentPinCode ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("ConfirmCurrentPinCodeFragmentArgs(card=").append(card)
                .append(", isWrongCurrentPinCode=").append(isWrongCurrentPinCode).append(')').toString();
    }
}
