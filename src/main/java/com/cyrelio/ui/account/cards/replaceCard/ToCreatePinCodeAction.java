/*
 * Describes the navigation step to the create-PIN screen, carrying the card, driver, card type and
 * entered card number and packing them into a Bundle for the destination. It mirrors the
 * confirm-PIN action minus the PIN code. Its action id is fixed to R.id.toCreatePinCode when
 * constructed.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.signup.CardType;
import com.cyrelio.sharedmodels.user.Card;
import com.cyrelio.sharedmodels.user.Driver;

import app.util5.AppUtils;

import java.io.Serializable;

public final class ToCreatePinCodeAction implements NavDirections {
    public final Card card;
    public final Driver driver;
    public final CardType cardType;
    public final String cardNumber;
    public final int actionId;

    /**
     * Nothing is checked here. card and cardType must be non-null for hashCode to work, while
     * driver and cardNumber may be null.
     */
    public ToCreatePinCodeAction(Card card, Driver driver, CardType cardType, String cardNumber) {
        this.card = card;
        this.driver = driver;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.actionId = R.id.toCreatePinCode;
    }

    /**
     * Chooses Parcelable or Serializable storage per declared class and throws
     * UnsupportedOperationException for a class that supports neither. A null field value is still
     * written under its key.
     */
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (Parcelable.class.isAssignableFrom(Card.class)) {
            result.putParcelable("card", this.card);
        } else {
            if (!Serializable.class.isAssignableFrom(Card.class)) {
                throw new UnsupportedOperationException(u_2.a(Card.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            result.putSerializable("card", (Serializable) (Object) this.card);
        }
        if (Parcelable.class.isAssignableFrom(Driver.class)) {
            result.putParcelable("driver", this.driver);
        } else {
            if (!Serializable.class.isAssignableFrom(Driver.class)) {
                throw new UnsupportedOperationException(u_2.a(Driver.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            result.putSerializable("driver", (Serializable) (Object) this.driver);
        }
        // CardType goes through the same per-class check as card and driver before it is written.
        if (Parcelable.class.isAssignableFrom(CardType.class)) {
            result.putParcelable("cardType", this.cardType);
        } else {
            if (!Serializable.class.isAssignableFrom(CardType.class)) {
                throw new UnsupportedOperationException(u_2.a(CardType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            result.putSerializable("cardType", (Serializable) (Object) this.cardType);
        }
        // cardNumber is written as a plain string and may be null.
        result.putString("cardNumber", this.cardNumber);
        return result;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToCreatePinCodeAction)) {
            return false;
        }
        ToCreatePinCodeAction that = (ToCreatePinCodeAction) other;
        if (!AppUtils.objectsEqual(this.card, that.card)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.driver, that.driver)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.cardType, that.cardType)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.cardNumber, that.cardNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only driver and cardNumber are null-guarded. Example: a card hash of 4, a null driver, a
        // cardType hash of 6 and a null cardNumber give 124, then 3850, then 119350.
        int result = this.card.hashCode();
        int withDriver = (31 * result) + (this.driver == null ? 0 : this.driver.hashCode());
        int withCardType = (31 * withDriver) + this.cardType.hashCode();
        return (31 * withCardType) + (this.cardNumber == null ? 0 : this.cardNumber.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ToCreatePinCode(card=");
        builder.append(this.card);
        builder.append(", driver=");
        builder.append(this.driver);
        builder.append(", cardType=");
        builder.append(this.cardType);
        builder.append(", cardNumber=");
        builder.append(this.cardNumber);
        builder.append(')');
        return builder.toString();
    }
}
