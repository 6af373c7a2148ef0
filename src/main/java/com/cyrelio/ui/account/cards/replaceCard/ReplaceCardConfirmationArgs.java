/*
 * Holds the five navigation arguments of the card replacement confirmation screen: card, driver,
 * card type, card number and PIN code. fromBundle reads them from a Bundle and validates presence
 * and nullness in a fixed order, throwing on the first problem, so whoever builds the Bundle must
 * include every key. In fromBundle, card, cardType and pinCode must be non-null, while driver and
 * cardNumber may be null. equals, hashCode and toString cover all five fields.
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

public final class ReplaceCardConfirmationArgs implements NavArgs {
    public final Card card;
    public final String cardNumber;
    public final CardType cardType;
    public final Driver driver;
    public final String pinCode;

    /**
     * The constructor does no checks; the non-null rules are enforced only by fromBundle.
     */
    public ReplaceCardConfirmationArgs(Card card2, Driver driver2, CardType cardType2, String cardNumber2, String pinCode2) {
        this.card = card2;
        this.driver = driver2;
        this.cardType = cardType2;
        this.cardNumber = cardNumber2;
        this.pinCode = pinCode2;
    }

    /**
     * Checks keys in the order card, driver, cardType, cardNumber, pinCode. A missing key throws
     * IllegalArgumentException, as does a null card, cardType or pinCode. A model class that is
     * neither Parcelable nor Serializable throws UnsupportedOperationException. For example, a
     * Bundle holding card and driver but no cardType fails on cardType and never reaches pinCode.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static final ReplaceCardConfirmationArgs fromBundle(Bundle bundle) {
        CardType cardType2;
        String string;
        Card card2;
        Driver driver2;
        // Setting this class's loader lets the Bundle rebuild the app's Parcelable model classes,
        // which the default loader may not find.
        bundle.setClassLoader(ReplaceCardConfirmationArgs.class.getClassLoader());
        String str = "card";
        if (bundle.containsKey(str)) {
            if (Parcelable.class.isAssignableFrom(Card.class) || Serializable.class.isAssignableFrom(Card.class)) {
                card2 = (Card) bundle.get(str);
                if (card2 != null) {
                    String str2 = "driver";
                    if (bundle.containsKey(str2)) {
                        if (Parcelable.class.isAssignableFrom(Driver.class) || Serializable.class.isAssignableFrom(Driver.class)) {
                            // driver is read without a null check, so a stored null is accepted.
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
                            if (!bundle.containsKey("cardNumber")) {
                                throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                            }
                            // The key must be present, but getString may return null and
                            // cardNumber accepts it.
                            string = bundle.getString("cardNumber");
                            if (bundle.containsKey("pinCode")) {
                                String string2 = bundle.getString("pinCode");
                                if (string2 != null) {
                                    return new ReplaceCardConfirmationArgs(card2, driver2, cardType2, string, string2);
                                }
                                throw new IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.");
                            } else {
                                throw new IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue");
                            }
                        } else {
                            throw new IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.");
                        }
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
     * Two argument sets are equal when all five fields match by Objects.equals, so a null driver
     * or cardNumber equals another null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReplaceCardConfirmationArgs) {
                ReplaceCardConfirmationArgs replaceCardConfirmationArgs = (ReplaceCardConfirmationArgs) obj;
                if (Objects.equals(this.card, replaceCardConfirmationArgs.card) && Objects.equals(this.driver, replaceCardConfirmationArgs.driver) && Objects.equals(this.cardType, replaceCardConfirmationArgs.cardType) && Objects.equals(this.cardNumber, replaceCardConfirmationArgs.cardNumber) && Objects.equals(this.pinCode, replaceCardConfirmationArgs.pinCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields as ((((card*31 + driver)*31 + cardType)*31 + cardNumber)*31 + pinCode),
     * with a null driver or cardNumber counting as 0. card, cardType and pinCode are hashed
     * directly, matching the non-null checks in fromBundle. For example, hashes 1, 0, 2, 0 and 3
     * give 925446.
     */
    public int hashCode() {
        int hashCode = this.card.hashCode() * 31;
        Driver driver2 = this.driver;
        int hashCode2 = (hashCode + (driver2 != null ? driver2.hashCode() : 0)) * 31;
        int hashCode3 = (hashCode2 + this.cardType.hashCode()) * 31;
        String str = this.cardNumber;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        return hashCode4 + this.pinCode.hashCode();
    }

    public String toString() {
        return "ReplaceCardConfirmationFragmentArgs(card=" + this.card + ", driver=" + this.driver + ", cardType=" + this.cardType + ", cardNumber=" + this.cardNumber + ", pinCode=" + this.pinCode + ')';
    }
}
