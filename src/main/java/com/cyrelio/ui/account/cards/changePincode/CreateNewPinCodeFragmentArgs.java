/*
 * Restores the arguments of the screen where a new PIN code is created: the card and the current
 * PIN. fromBundle requires both keys with non-null values, checked in that order, and reads the
 * bundle that ToCreateNewPinCodeAction produces.
 */
package com.cyrelio.ui.account.cards.changePincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.user.Card;

import java.io.Serializable;
import java.util.Objects;

public final class CreateNewPinCodeFragmentArgs implements NavArgs {
    public final Card card;
    public final String currentPinCode;
    
    public static final CreateNewPinCodeFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(CreateNewPinCodeFragmentArgs.class.getClassLoader());
        // A missing key and a null value give separate errors: containsKey catches an absent key,
        // and the null test after the read catches a key mapped to null.
        if (!bundle.containsKey("card")) {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Card.class) && !Serializable.class.isAssignableFrom(Card.class)) {
            throw new UnsupportedOperationException(Card.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The cast throws ClassCastException if "card" holds a value of some other type.
        Card card = (Card) bundle.get("card");
        if (card == null) {
            throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("currentPinCode")) {
            throw new IllegalArgumentException("Required argument \"currentPinCode\" is missing and does not have an android:defaultValue");
        }
        // getString also returns null when the stored value is not a String, which leads to the
        // same non-null error.
        String currentPinCode = bundle.getString("currentPinCode");
        if (currentPinCode == null) {
            throw new IllegalArgumentException("Argument \"currentPinCode\" is marked as non-null but was passed a null value.");
        }
        return new CreateNewPinCodeFragmentArgs(card, currentPinCode);
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateNewPinCodeFragmentArgs)) {
            return false;
        }
        CreateNewPinCodeFragmentArgs other = (CreateNewPinCodeFragmentArgs) o;
        // Both fields take part, so two instances with the same card but different current PINs
        // are not equal.
        if (!Objects.equals(card, other.card)) {
            return false;
        }
        if (!Objects.equals(currentPinCode, other.currentPinCode)) {
            return false;
        }
        return true;
    }
    
    public CreateNewPinCodeFragmentArgs(Card card, String currentPinCode) {
        this.card = card;
        this.currentPinCode = currentPinCode;
    }
    
    @Override
    public final int hashCode() {
        // A card hash of 2 and a PIN hash of 5 give 2 * 31 + 5 = 67. Both fields must be non-null.
        int result = card.hashCode() * 31;
        return currentPinCode.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("CreateNewPinCodeFragmentArgs(card=").append(card)
                .append(", currentPinCode=").append(currentPinCode).append(')').toString();
    }
}
