/*
 * Restores the arguments of the screen that confirms a newly chosen PIN code: the card, the
 * current PIN and the new PIN. fromBundle checks them in that order and throws
 * IllegalArgumentException at the first key that is missing or null, so every instance it builds
 * has three non-null fields. ToConfirmNewPinCodeAction writes the same three keys.
 */
package com.cyrelio.ui.account.cards.changePincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.user.Card;

import java.io.Serializable;
import java.util.Objects;

public final class ConfirmNewPinCodeFragmentArgs implements NavArgs {
    public final Card card;
    public final String currentPinCode;
    public final String newPinCode;
    
    public static final ConfirmNewPinCodeFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ConfirmNewPinCodeFragmentArgs.class.getClassLoader());
        // A key that is present but mapped to null passes this check. The null test after the read
        // catches it instead, with a different message.
        if (!bundle.containsKey("card")) {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Card.class) && !Serializable.class.isAssignableFrom(Card.class)) {
            throw new UnsupportedOperationException(Card.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Card card = (Card) bundle.get("card");
        if (card == null) {
            throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("currentPinCode")) {
            throw new IllegalArgumentException("Required argument \"currentPinCode\" is missing and does not have an android:defaultValue");
        }
        // getString returns null both for a null value and for a value of another type, so either
        // case ends in the non-null error below.
        String currentPinCode = bundle.getString("currentPinCode");
        if (currentPinCode == null) {
            throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("newPinCode")) {
            throw new IllegalArgumentException("Required argument \"newPinCode\" is missing and does not have an android:defaultValue");
        }
        // Checked last, so a bundle missing both PIN keys reports currentPinCode.
        String newPinCode = bundle.getString("newPinCode");
        if (newPinCode == null) {
            throw new IllegalArgumentException("Argument \"newPinCode\" is marked as non-null but was passed a null value.");
        }
        return new ConfirmNewPinCodeFragmentArgs(card, currentPinCode, newPinCode);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfirmNewPinCodeFragmentArgs)) {
            return false;
        }
        ConfirmNewPinCodeFragmentArgs other = (ConfirmNewPinCodeFragmentArgs) o;
        if (!Objects.equals(card, other.card)) {
            return false;
        }
        // The PIN strings are compared by value, not by reference.
        if (!Objects.equals(currentPinCode, other.currentPinCode)) {
            return false;
        }
        if (!Objects.equals(newPinCode, other.newPinCode)) {
            return false;
        }
        return true;
    }
    
    public ConfirmNewPinCodeFragmentArgs(Card card, String currentPinCode, String newPinCode) {
        this.card = card;
        this.currentPinCode = currentPinCode;
        this.newPinCode = newPinCode;
    }
    
    @Override
    public final int hashCode() {
        // Folds the three fields in order with the multiplier 31. Hashes 1, 2 and 3 give (1 * 31 +
        // 2) * 31 + 3 = 1026. All fields must be non-null; fromBundle ensures that, while the
        // public constructor does no check.
        int result = card.hashCode() * 31;
        result = (currentPinCode.hashCode() + result) * 31;
        return newPinCode.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("ConfirmNewPinCodeFragmentArgs(card=").append(card)
                .append(", currentPinCode=").append(currentPinCode).append(", newPinCode=")
                .append(newPinCode).append(')').toString();
    }
}
