/*
 * Describes a navigation step back to the screen that asks for the current PIN code, carrying the
 * card and a flag that marks the previous entry as wrong. getArguments writes "card" and
 * "isWrongCurrentPinCode", the keys that ConfirmCurrentPinCodeFragmentArgs.fromBundle reads on the
 * receiving side.
 */
package com.cyrelio.ui.account.cards.changePincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.user.Card;

import java.io.Serializable;
import java.util.Objects;

public final class BackToConfirmCurrentPinCodeAction implements NavDirections {
    public final Card card;
    public final boolean isWrongCurrentPinCode;
    public final int actionId;
    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The card is stored as Parcelable when its class implements that interface and as
        // Serializable otherwise; the choice depends on the class, not the instance.
        if (Parcelable.class.isAssignableFrom(Card.class)) {
            bundle.putParcelable("card", card);
        } else {
            if (!Serializable.class.isAssignableFrom(Card.class)) {
                throw new UnsupportedOperationException(Card.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("card", (Serializable) (Object) card);
        }
        // This flag is written on every call, so the destination never falls back to its default
        // of false when it arrives through this action.
        bundle.putBoolean("isWrongCurrentPinCode", isWrongCurrentPinCode);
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
        if (!(o instanceof BackToConfirmCurrentPinCodeAction)) {
            return false;
        }
        BackToConfirmCurrentPinCodeAction other = (BackToConfirmCurrentPinCodeAction) o;
        if (!Objects.equals(card, other.card)) {
            return false;
        }
        return isWrongCurrentPinCode == other.isWrongCurrentPinCode;
    }
    
    public BackToConfirmCurrentPinCodeAction(Card card) {
        this.card = card;
        // The only constructor sets the flag to true, so this action always reports the current
        // PIN as wrong.
        isWrongCurrentPinCode = true;
        actionId = R.id.backToConfirmCurrentPinCode;
    }
    
    @Override
    public final int hashCode() {
        // Combines the two fields with the multiplier 31. A card hash of 10 with the flag true
        // gives 10 * 31 + 1 = 311. card must be non-null here.
        int result = card.hashCode() * 31;
        return result + (isWrongCurrentPinCode ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("BackToConfirmCurrentPinCode(card=").append(card)
                .append(", isWrongCurrentPinCode=").append(isWrongCurrentPinCode).append(')').toString();
    }
}
