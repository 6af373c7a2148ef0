/*
 * Parcelable event pairing a Card with a CardAction, both checked non-null. The card is parcelled
 * as a nested Parcelable and the action as its constant name, and CREATOR reads them back in that
 * order. equals compares the card with objectsEqual and the action by identity, matching the two
 * fields that hashCode combines.
 */
package com.cyrelio.ui.account.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrelio.sharedmodels.user.Card;

import app.util5.AppUtils;

public final class CardActionSuccessEvent implements Parcelable {
    public final Card card;
    public final CardAction action;

    public int hashCode() {
        return (card.hashCode() * 31) + action.hashCode();
    }

    public String toString() {
        return "CardActionSuccessEvent(card=" + card + ", action=" + action + ')';
    }

    public static final Parcelable.Creator<CardActionSuccessEvent> CREATOR = new Parcelable.Creator<CardActionSuccessEvent>() {
        @Override
        public CardActionSuccessEvent createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // CardAction.valueOf throws IllegalArgumentException when the read name matches no
            // constant, so renaming a constant breaks parcels written under the old name.
            return new CardActionSuccessEvent((Card) parcel.readParcelable(CardActionSuccessEvent.class.getClassLoader()), CardAction.valueOf(parcel.readString()));
        }

        @Override
        public CardActionSuccessEvent[] newArray(int size) {
            return new CardActionSuccessEvent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * hashCode calls hashCode on both fields without a null test and relies on these checks.
     */
    public CardActionSuccessEvent(Card card, CardAction caction) {
        AppUtils.checkParameterIsNotNull(card, "card");
        AppUtils.checkParameterIsNotNull(caction, "action");

        this.card = card;
        this.action = caction;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeParcelable(card, flags);
        // Writing name() rather than the ordinal keeps reading independent of the order of the
        // constants.
        out.writeString(action.name());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardActionSuccessEvent)) {
            return false;
        } else {
            CardActionSuccessEvent cardActionSuccessEvent = (CardActionSuccessEvent) other;
            if (!AppUtils.objectsEqual(this.card, cardActionSuccessEvent.card)) {
                return false;
            } else if (this.action != cardActionSuccessEvent.action) {
                return false;
            } else {
                return true;
            }
        }
    }

    // The parts in order, as Kotlin takes the event apart.
    public Card component1() {
        return card;
    }

    public CardAction component2() {
        return action;
    }
}
