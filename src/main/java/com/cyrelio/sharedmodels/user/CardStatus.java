/*
 * Maps between the string values for card status and enum constants. Lookup is a linear scan that
 * compares the string value, not the constant name. The static helpers and the Companion method
 * share that one lookup.
 */
package com.cyrelio.sharedmodels.user;

import static app.util5.AppUtils.objectsEqual;

import java.util.NoSuchElementException;

public enum CardStatus {
    ADDED("CardAdded"),
    REQUESTED("NewCardRequested"),
    CARD_COULD_NOT_BE_BLOCKED("CardCouldNotBeBlocked"),
    NO_CARD_ADDED("NoCardAdded");

    public static final CardStatusCompanion Companion = new CardStatusCompanion();

    private final String value;

    CardStatus(String inValue) {
        value = inValue;
    }

    public final String getValue() {
        return value;
    }

    // The callers' forms of Companion.fromValue.
    public static CardStatus fromValue(String passedValue) {
        return Companion.fromValue(passedValue);
    }

    /**
     * This behaves exactly like fromValue. Both delegate to the same Companion lookup.
     */
    public static CardStatus fromStatus(String passedValue) {
        return Companion.fromValue(passedValue);
    }

    public static final class CardStatusCompanion {
        /**
         * The input is matched against getValue, not name(). For example, "NewCardRequested" gives
         * REQUESTED, while "REQUESTED" matches no constant and reaches the throw below.
         */
        public final CardStatus fromValue(String passedValue) {
            CardStatus result;
            for (CardStatus objectValue : CardStatus.values()) {
                if (objectsEqual(passedValue, objectValue.getValue())) {
                    result = objectValue;
                    return result;
                }
            }
            // An unmatched string throws instead of returning null, so callers with uncertain
            // input must catch NoSuchElementException.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
