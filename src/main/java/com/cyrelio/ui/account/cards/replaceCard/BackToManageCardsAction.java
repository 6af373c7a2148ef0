/*
 * Describes the navigation step back to the card management screen, optionally carrying a card
 * action success event and a card status event as arguments. getActionId returns
 * R.id.backToManageCards for every instance. getArguments packs both events into a new Bundle
 * under the keys "cardActionSuccessEvent" and "cardStatusEvent". equals and hashCode compare only
 * the two events, so two instances holding equal events are interchangeable.
 */
package com.cyrelio.ui.account.cards.replaceCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.ui.account.cards.CardActionSuccessEvent;
import com.cyrelio.ui.account.cards.CardStatusEvent;

import java.io.Serializable;
import java.util.Objects;

public final class BackToManageCardsAction implements NavDirections {
    public final int actionId;
    public final CardActionSuccessEvent cardActionSuccessEvent;
    public final CardStatusEvent cardStatusEvent;

    /**
     * In the no-argument form both events are null, so getArguments stores null under each key
     * whose type is Parcelable or Serializable.
     */
    public BackToManageCardsAction() {
        this.cardActionSuccessEvent = null;
        this.cardStatusEvent = null;
        this.actionId = R.id.backToManageCards;
    }

    public BackToManageCardsAction(CardActionSuccessEvent cardActionSuccessEvent2, CardStatusEvent cardStatusEvent2) {
        this.cardActionSuccessEvent = cardActionSuccessEvent2;
        this.cardStatusEvent = cardStatusEvent2;
        this.actionId = R.id.backToManageCards;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The checks test the declared classes, not the field values, so each key takes the same
        // branch on every call. A type that is neither Parcelable nor Serializable leaves its key
        // out of the bundle entirely.
        if (Parcelable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
            bundle.putParcelable("cardActionSuccessEvent", (Parcelable) this.cardActionSuccessEvent);
        } else if (Serializable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
            bundle.putSerializable("cardActionSuccessEvent", (Serializable) (Object) this.cardActionSuccessEvent);
        }
        if (Parcelable.class.isAssignableFrom(CardStatusEvent.class)) {
            bundle.putParcelable("cardStatusEvent", (Parcelable) this.cardStatusEvent);
        } else if (Serializable.class.isAssignableFrom(CardStatusEvent.class)) {
            bundle.putSerializable("cardStatusEvent", (Serializable) (Object) this.cardStatusEvent);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    /**
     * Equality ignores actionId because both constructors set it to the same value.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BackToManageCardsAction) {
                BackToManageCardsAction backToManageCardsAction = (BackToManageCardsAction) obj;
                if (Objects.equals(this.cardActionSuccessEvent, backToManageCardsAction.cardActionSuccessEvent) && Objects.equals(this.cardStatusEvent, backToManageCardsAction.cardStatusEvent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the two event hashes as first * 31 + second, with a null event counting as 0. For
     * example, hashes 2 and 5 give 2 * 31 + 5 = 67, and two null events give 0.
     */
    public int hashCode() {
        CardActionSuccessEvent cardActionSuccessEvent2 = this.cardActionSuccessEvent;
        int i = 0;
        int hashCode = (( (cardActionSuccessEvent2 != null ? cardActionSuccessEvent2.hashCode() : 0) * 31));
        CardStatusEvent cardStatusEvent2 = this.cardStatusEvent;
        if (cardStatusEvent2 != null) {
            i = cardStatusEvent2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "BackToManageCards(cardActionSuccessEvent=" + this.cardActionSuccessEvent + ", cardStatusEvent=" + this.cardStatusEvent + ')';
    }
}
