/*
 * Describes a navigation step to the screen where a new PIN code is created, carrying the card and
 * the current PIN. getArguments writes "card" and "currentPinCode", which
 * CreateNewPinCodeFragmentArgs.fromBundle requires to be present and non-null.
 */
package com.cyrelio.ui.account.cards.changePincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.user.Card;

import java.io.Serializable;
import java.util.Objects;

public final class ToCreateNewPinCodeAction implements NavDirections {
    public final Card card;
    public final String currentPinCode;
    public final int actionId;
    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Card's class decides the branch; if it implements neither interface, navigation fails
        // with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Card.class)) {
            bundle.putParcelable("card", card);
        } else {
            if (!Serializable.class.isAssignableFrom(Card.class)) {
                throw new UnsupportedOperationException(Card.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("card", (Serializable) (Object) card);
        }
        // Stored without a null check, so a null PIN is caught only when the destination reads it.
        bundle.putString("currentPinCode", currentPinCode);
        return bundle;
    }
    
    @Override
    public final int getActionId() {
        return actionId;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToCreateNewPinCodeAction)) {
            return false;
        }
        ToCreateNewPinCodeAction other = (ToCreateNewPinCodeAction) o;
        if (!Objects.equals(card, other.card)) {
            return false;
        }
        if (!Objects.equals(currentPinCode, other.currentPinCode)) {
            return false;
        }
        return true;
    }
    
    public ToCreateNewPinCodeAction(Card card, String currentPinCode) {
        this.card = card;
        this.currentPinCode = currentPinCode;
        // Every instance targets the same destination ID, which is why equals and hashCode leave
        // it out.
        actionId = R.id.toCreateNewPinCode;
    }
    
    @Override
    public final int hashCode() {
        // A card hash of 2 and a PIN hash of 5 give 2 * 31 + 5 = 67. card and currentPinCode must
        // be non-null.
        int result = card.hashCode() * 31;
        return currentPinCode.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("ToCreateNewPinCode(card=").append(card).append(", currentPinCode=")
                .append(currentPinCode).append(')').toString();
    }
}
