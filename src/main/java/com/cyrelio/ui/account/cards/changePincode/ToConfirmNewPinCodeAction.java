/*
 * Describes a navigation step to the screen that confirms a new PIN code, carrying the card, the
 * current PIN and the new PIN. getArguments writes them under "card", "currentPinCode" and
 * "newPinCode", the keys that ConfirmNewPinCodeFragmentArgs.fromBundle requires. A null PIN passed
 * here therefore fails on the receiving side.
 */
package com.cyrelio.ui.account.cards.changePincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.user.Card;

import java.io.Serializable;
import java.util.Objects;

public final class ToConfirmNewPinCodeAction implements NavDirections {
    public final Card card;
    public final String currentPinCode;
    public final String newPinCode;
    public final int actionId;
    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The card goes in as Parcelable if its class implements it, otherwise as Serializable; if
        // neither applies, the call throws before any PIN is written.
        if (Parcelable.class.isAssignableFrom(Card.class)) {
            bundle.putParcelable("card", card);
        } else {
            if (!Serializable.class.isAssignableFrom(Card.class)) {
                throw new UnsupportedOperationException(Card.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("card", (Serializable) (Object) card);
        }
        // Nothing checks the strings for null here; null values are stored as they are.
        bundle.putString("currentPinCode", currentPinCode);
        bundle.putString("newPinCode", newPinCode);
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
        if (!(o instanceof ToConfirmNewPinCodeAction)) {
            return false;
        }
        // actionId is fixed by the constructor, so only the three arguments decide equality.
        ToConfirmNewPinCodeAction other = (ToConfirmNewPinCodeAction) o;
        if (!Objects.equals(card, other.card)) {
            return false;
        }
        if (!Objects.equals(currentPinCode, other.currentPinCode)) {
            return false;
        }
        if (!Objects.equals(newPinCode, other.newPinCode)) {
            return false;
        }
        return true;
    }
    
    public ToConfirmNewPinCodeAction(Card card, String currentPinCode, String newPinCode) {
        this.card = card;
        this.currentPinCode = currentPinCode;
        this.newPinCode = newPinCode;
        actionId = R.id.toConfirmNewPinCode;
    }
    
    @Override
    public final int hashCode() {
        // Uses the same folding as ConfirmNewPinCodeFragmentArgs: hashes 1, 2 and 3 give 1026. All
        // three fields must be non-null.
        int result = card.hashCode() * 31;
        result = (currentPinCode.hashCode() + result) * 31;
        return newPinCode.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("ToConfirmNewPinCode(card=").append(card).append(", currentPinCode=")
                .append(currentPinCode).append(", newPinCode=").append(newPinCode).append(')').toString();
    }
}
