/*
 * Holds the four navigation arguments of the replacement card PIN creation screen: card, driver,
 * card type and card number. fromBundle reads and validates them from a Bundle in a fixed order,
 * throwing on the first missing key or null required value. card and cardType must be non-null,
 * while driver and cardNumber may be null. The fields match the first four of
 * ReplaceCardConfirmationArgs, which adds only the PIN code. equals, hashCode and toString cover
 * all four fields.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.signup.CardType;
import com.cyrelio.sharedmodels.user.Card;
import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;
import java.util.Objects;

public final class ReplaceCardCreatePinCodeArgs implements NavArgs {
    public final Card card;
    public final String cardNumber;
    public final CardType cardType;
    public final Driver driver;

    public ReplaceCardCreatePinCodeArgs(Card card2, Driver driver2, CardType cardType2, String cardNumber2) {
        this.card = card2;
        this.driver = driver2;
        this.cardType = cardType2;
        this.cardNumber = cardNumber2;
    }

    /**
     * Checks keys in the order card, driver, cardType, cardNumber. A missing key throws
     * IllegalArgumentException, as does a null card or cardType. A model class that is neither
     * Parcelable nor Serializable throws UnsupportedOperationException. Unlike the confirmation
     * arguments, no pinCode key is read.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static final ReplaceCardCreatePinCodeArgs fromBundle(Bundle bundle) {
        CardType cardType2;
        Card card2;
        // The class loader must be set before the first get so the Bundle can rebuild the
        // Parcelable model objects.
        bundle.setClassLoader(ReplaceCardCreatePinCodeArgs.class.getClassLoader());
        String str = "card";
        if (bundle.containsKey(str)) {
            if (Parcelable.class.isAssignableFrom(Card.class) || Serializable.class.isAssignableFrom(Card.class)) {
                card2 = (Card) bundle.get(str);
                if (card2 != null) {
                    Driver driver2;
                    String str2 = "driver";
                    if (bundle.containsKey(str2)) {
                        if (Parcelable.class.isAssignableFrom(Driver.class) || Serializable.class.isAssignableFrom(Driver.class)) {
                            // A null driver passes through unchecked.
                            driver2 = (Driver) bundle.get(str2);
                        } else {
                            throw new UnsupportedOperationException(Driver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"driver\" is missing and does not have an android:defaultValue");
                    }
                    if (!bundle.containsKey("cardType")) {
                        throw new IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(CardType.class) || Serializable.class.isAssignableFrom(CardType.class)) {
                        cardType2 = (CardType) bundle.get("cardType");
                        if (cardType2 != null) {
                            if (bundle.containsKey("cardNumber")) {
                                // cardNumber only has to be present as a key; its value may be
                                // null.
                                return new ReplaceCardCreatePinCodeArgs(card2, driver2, cardType2, bundle.getString("cardNumber"));
                            }
                            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.");
                    } else {
                        throw new UnsupportedOperationException(CardType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Card.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Two argument sets are equal when all four fields match by Objects.equals, so a null driver
     * or cardNumber equals another null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReplaceCardCreatePinCodeArgs) {
                ReplaceCardCreatePinCodeArgs replaceCardCreatePinCodeArgs = (ReplaceCardCreatePinCodeArgs) obj;
                if (Objects.equals(this.card, replaceCardCreatePinCodeArgs.card) && Objects.equals(this.driver, replaceCardCreatePinCodeArgs.driver) && Objects.equals(this.cardType, replaceCardCreatePinCodeArgs.cardType) && Objects.equals(this.cardNumber, replaceCardCreatePinCodeArgs.cardNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((card*31 + driver)*31 + cardType)*31 + cardNumber, with a null driver or
     * cardNumber counting as 0. For example, hashes 1, 0, 2 and 4 give ((31 + 0)*31 + 2)*31 + 4 =
     * 29857.
     */
    public int hashCode() {
        int hashCode = this.card.hashCode() * 31;
        Driver driver2 = this.driver;
        int i = 0;
        int hashCode2 = (hashCode + (driver2 != null ? driver2.hashCode() : 0)) * 31;
        int hashCode3 = (hashCode2 + this.cardType.hashCode()) * 31;
        String str = this.cardNumber;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "ReplaceCardCreatePinCodeFragmentArgs(card=" + this.card + ", driver=" + this.driver + ", cardType=" + this.cardType + ", cardNumber=" + this.cardNumber + ')';
    }
}
