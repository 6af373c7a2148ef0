/*
 * Navigation direction to the change-PIN flow that carries a card and a flag for a wrong current
 * PIN. getArguments packs them into a fresh Bundle under the keys card and isWrongCurrentPinCode,
 * choosing putParcelable or putSerializable from Card's declared type. Equality and hashing use
 * both values.
 */
package com.cyrelio.ui.account.cards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.lifecycle.j0_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.user.Card;

import java.io.Serializable;

public final class ToChangePinCodeFlowArgs implements NavDirections {
    public final Card card;
    public final boolean isWrongCurrentPinCode;
    public final int actionId;

    /**
     * The action id is set here rather than passed in, so every instance targets the same
     * destination.
     */
    public ToChangePinCodeFlowArgs(Card card2, boolean isWrongCurrentPinCode2) {
        AppUtils.checkParameterIsNotNull(card2, "card");
        this.card = card2;
        this.isWrongCurrentPinCode = isWrongCurrentPinCode2;
        this.actionId = R.id.toChangePinCodeFlow;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is tried first, so a Card implementing both interfaces is stored as a
        // Parcelable and must be read back with the matching getter.
        if (Parcelable.class.isAssignableFrom(Card.class)) {
            result.putParcelable("card", this.card);
        } else {
            // Reached only when Card is not Parcelable; a type that is neither makes every call
            // throw UnsupportedOperationException.
            if (!Serializable.class.isAssignableFrom(Card.class)) {
                throw new UnsupportedOperationException(u_2.a(Card.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            result.putSerializable("card", (Serializable) (Object) this.card);
        }
        result.putBoolean("isWrongCurrentPinCode", this.isWrongCurrentPinCode);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with ToChangePinCodeFlow rather than the class name.
        return j0_2.e(android.support.v4.media.c_2.e("ToChangePinCodeFlow(card=").append(this.card)
                .append(", isWrongCurrentPinCode="), this.isWrongCurrentPinCode, ')');
    }

    @Override
    public int hashCode() {
        int hashCode = (0 * 31) + this.card.hashCode();
        // The flag adds 1 or 0; for a card hashing to 5 and a true flag the result is 5*31+1 =
        // 156.
        return (hashCode * 31) + (this.isWrongCurrentPinCode ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToChangePinCodeFlowArgs)) {
            return false;
        }
        ToChangePinCodeFlowArgs castOther = (ToChangePinCodeFlowArgs) other;
        boolean output;
        output = AppUtils.objectsEqual(card, castOther.card);
        if (!output) {
            return false;
        }

        output = this.isWrongCurrentPinCode == castOther.isWrongCurrentPinCode;
        if (!output) {
            return false;
        }

        return true;
    }
}
