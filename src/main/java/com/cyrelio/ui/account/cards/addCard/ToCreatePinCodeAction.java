/*
 * Describes navigation to the create PIN code destination with a driver, a card type and a card
 * number. The action id is always R.id.toCreatePinCode. When the navigation library asks for
 * arguments, getArguments packs the three values into a new Bundle under the keys driver, cardType
 * and cardNumber. equals, hashCode and toString cover those three values and leave out the fixed
 * action id.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.signup.CardType;
import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;
import java.util.Objects;

public final class ToCreatePinCodeAction implements NavDirections {
    public final Driver driver;
    public final CardType cardType;
    /**
     * hashCode treats a null cardNumber as 0, while driver and cardType are dereferenced directly
     * and must be non-null.
     */
    public final String cardNumber;
    public final int actionId;

    public ToCreatePinCodeAction(Driver driver, CardType cardType, String cardNumber) {
        this.driver = driver;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.actionId = R.id.toCreatePinCode;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Bundle method is chosen from the declared class, so Parcelable wins if a type is
        // both. A type that is neither throws when arguments are requested, not when the action is
        // built.
        if (Parcelable.class.isAssignableFrom(Driver.class)) {
            bundle.putParcelable("driver", this.driver);
        } else if (Serializable.class.isAssignableFrom(Driver.class)) {
            bundle.putSerializable("driver", (Serializable) (Object) this.driver);
        } else {
            throw new UnsupportedOperationException(Driver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (Parcelable.class.isAssignableFrom(CardType.class)) {
            bundle.putParcelable("cardType", this.cardType);
        } else if (Serializable.class.isAssignableFrom(CardType.class)) {
            bundle.putSerializable("cardType", (Serializable) (Object) this.cardType);
        } else {
            throw new UnsupportedOperationException(CardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The card number is stored with putString.
        bundle.putString("cardNumber", this.cardNumber);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCreatePinCodeAction)) {
            return false;
        }
        ToCreatePinCodeAction toCreatePinCodeAction = (ToCreatePinCodeAction) obj;
        if (!Objects.equals(this.driver, toCreatePinCodeAction.driver) || !Objects.equals(this.cardType, toCreatePinCodeAction.cardType) || !Objects.equals(this.cardNumber, toCreatePinCodeAction.cardNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order driver, cardType, cardNumber with multiplier 31. For
        // example, hashes 1 and 2 with a null number give (2 + 1*31)*31 + 0 = 1023.
        int result = (this.cardType.hashCode() + this.driver.hashCode() * 31) * 31;
        String str = this.cardNumber;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // The label drops the Action suffix of the class name.
        StringBuilder sb = new StringBuilder("ToCreatePinCode(driver=");
        sb.append(this.driver);
        sb.append(", cardType=");
        sb.append(this.cardType);
        sb.append(", cardNumber=");
        sb.append(this.cardNumber);
        sb.append(')');
        return sb.toString();
    }
}
