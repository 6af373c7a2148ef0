/*
 * Describes the navigation action R.id.toReplaceCardConfirmation together with the card, driver,
 * card type, card number and PIN it carries. getArguments writes these into a fresh Bundle under
 * the keys card, driver, cardType, cardNumber and pinCode. These are the same keys that
 * ReplaceCardConfirmPinCodeFragmentArgs.fromBundle reads back. The action id is set in the
 * constructor and never changes.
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

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToReplaceCardConfirmation implements NavDirections {
    public final Card card;
    public final Driver driver;
    public final CardType cardType;
    public final String cardNumber;
    public final String pinCode;
    public final int actionId;

    /**
     * Keeps nulls as given. Whether a null driver or cardNumber is acceptable is decided by
     * whatever reads the bundle.
     */
    public ToReplaceCardConfirmation(Card card, Driver driver, CardType cardType, String cardNumber, String pinCode) {
        this.card = card;
        this.driver = driver;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.pinCode = pinCode;
        this.actionId = R.id.toReplaceCardConfirmation;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(Card.class)) {
            bundle.putParcelable("card", this.card);
        } else {
            if (!Serializable.class.isAssignableFrom(Card.class)) {
                throw new UnsupportedOperationException(u_2.a(Card.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("card", (Serializable) (Object) this.card);
        }
        if (Parcelable.class.isAssignableFrom(Driver.class)) {
            bundle.putParcelable("driver", this.driver);
        } else {
            if (!Serializable.class.isAssignableFrom(Driver.class)) {
                throw new UnsupportedOperationException(u_2.a(Driver.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("driver", (Serializable) (Object) this.driver);
        }
        if (Parcelable.class.isAssignableFrom(CardType.class)) {
            bundle.putParcelable("cardType", this.cardType);
        } else {
            if (!Serializable.class.isAssignableFrom(CardType.class)) {
                throw new UnsupportedOperationException(u_2.a(CardType.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("cardType", (Serializable) (Object) this.cardType);
        }
        // Strings are stored with putString, so a null cardNumber or pinCode is written as a
        // present key holding null. fromBundle accepts that for cardNumber but throws for pinCode.
        bundle.putString("cardNumber", this.cardNumber);
        bundle.putString("pinCode", this.pinCode);
        return bundle;
    }

    /**
     * Returns the id fixed in the constructor, which tells the navigation graph which action to
     * follow.
     */
    @Override
    public int getActionId() {
        return this.actionId;
    }

    /**
     * actionId is left out of the comparison. Since it is the same for every instance, only the
     * five arguments decide equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToReplaceCardConfirmation)) {
            return false;
        }
        final ToReplaceCardConfirmation other = (ToReplaceCardConfirmation) o;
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
     * Uses the same scheme as the args class: multiplier 31, a null driver or cardNumber counted
     * as 0, and card, cardType and pinCode required to be non-null.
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
     * Produces the same layout as the args class but with the ToReplaceCardConfirmation label,
     * finishing through u_2.d with pinCode and ')'.
     */
    @Override
    public String toString() {
        final StringBuilder builder = android.support.v4.media.c_2.e("ToReplaceCardConfirmation(card=");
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
