/*
 * Navigation direction to the replace-card flow that carries a card and a driver. getArguments
 * writes each under its own key, picking putParcelable or putSerializable from the declared class
 * and throwing UnsupportedOperationException when neither applies. Neither value is checked at
 * construction, unlike the PIN direction.
 */
package com.cyrelio.ui.account.cards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.user.Card;
import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;

public final class ToReplaceCardFlowArgs implements NavDirections {
    public final Card card;
    public final Driver driver;
    public final int actionId;

    /**
     * The driver may be null: hashCode maps it to 0 and equals compares it through objectsEqual.
     */
    public ToReplaceCardFlowArgs(Card card2, Driver driver2) {
        this.card = card2;
        this.driver = driver2;
        this.actionId = R.id.toReplaceCardFlow;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Card is packed first; its storage method is chosen from Card's declared class,
        // independently of the driver's.
        if (Parcelable.class.isAssignableFrom(Card.class)) {
            result.putParcelable("card", this.card);
        } else {
            if (!Serializable.class.isAssignableFrom(Card.class)) {
                throw new UnsupportedOperationException(u_2.a(Card.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            result.putSerializable("card", (Serializable) (Object) this.card);
        }
        // Driver is packed after card and decided separately, so the two may be stored by
        // different methods.
        if (Parcelable.class.isAssignableFrom(Driver.class)) {
            result.putParcelable("driver", this.driver);
        } else {
            if (!Serializable.class.isAssignableFrom(Driver.class)) {
                throw new UnsupportedOperationException(u_2.a(Driver.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            result.putSerializable("driver", (Serializable) (Object) this.driver);
        }
        return result;
    }

    @Override
    public String toString() {
        // The text starts with ToReplaceCardFlow rather than the class name.
        return android.support.v4.media.c_2.e("ToReplaceCardFlow(card=").append(this.card).append(", driver=")
                .append(this.driver).append(')').toString();
    }

    @Override
    public int hashCode() {
        int hashCode = (0 * 31) + this.card.hashCode();
        // For a card hashing to 4 and no driver, the result is 4*31+0 = 124.
        return (hashCode * 31) + (this.driver == null ? 0 : this.driver.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToReplaceCardFlowArgs)) {
            return false;
        }
        ToReplaceCardFlowArgs castOther = (ToReplaceCardFlowArgs) other;
        boolean output;
        // The card is compared first and the driver only when the cards match.
        output = AppUtils.objectsEqual(card, castOther.card);
        if (!output) {
            return false;
        }

        output = AppUtils.objectsEqual(driver, castOther.driver);
        if (!output) {
            return false;
        }

        return true;
    }
}
