/*
 * Describes a navigation step back to the card management screen, optionally carrying a success
 * event and a status event. Either field may be null: the no-argument constructor sets both to
 * null, and equals and hashCode handle null explicitly. getArguments writes each event under its
 * own key.
 */
package com.cyrelio.ui.account.cards.changePincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.ui.account.cards.CardActionSuccessEvent;
import com.cyrelio.ui.account.cards.CardStatusEvent;

import java.io.Serializable;
import java.util.Objects;

public final class BackToManageCardsAction implements NavDirections {
    public final CardActionSuccessEvent cardActionSuccessEvent;
    public final CardStatusEvent cardStatusEvent;
    public final int actionId;
    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Unlike the other actions here, a type that is neither Parcelable nor Serializable raises
        // no exception; its key is left out of the bundle. When the type qualifies, a null field
        // is still written under its key.
        if (Parcelable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
            bundle.putParcelable("cardActionSuccessEvent", cardActionSuccessEvent);
        } else if (Serializable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
            bundle.putSerializable("cardActionSuccessEvent", (Serializable) (Object) cardActionSuccessEvent);
        }
        if (Parcelable.class.isAssignableFrom(CardStatusEvent.class)) {
            bundle.putParcelable("cardStatusEvent", cardStatusEvent);
        } else if (Serializable.class.isAssignableFrom(CardStatusEvent.class)) {
            bundle.putSerializable("cardStatusEvent", (Serializable) (Object) cardStatusEvent);
        }
        return bundle;
    }
    
    @Override
    public final int getActionId() {
        return actionId;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackToManageCardsAction)) {
            return false;
        }
        BackToManageCardsAction other = (BackToManageCardsAction) o;
        // Objects.equals treats two nulls as equal, so two instances built with the no-argument
        // constructor compare equal.
        if (!Objects.equals(cardActionSuccessEvent, other.cardActionSuccessEvent)) {
            return false;
        }
        if (!Objects.equals(cardStatusEvent, other.cardStatusEvent)) {
            return false;
        }
        return true;
    }
    
    /**
     * Used when returning with nothing to report; both events stay null.
     */
    public BackToManageCardsAction() {
        cardActionSuccessEvent = null;
        cardStatusEvent = null;
        actionId = R.id.backToManageCards;
    }
    
    public BackToManageCardsAction(CardActionSuccessEvent cardActionSuccessEvent, CardStatusEvent cardStatusEvent) {
        this.cardActionSuccessEvent = cardActionSuccessEvent;
        this.cardStatusEvent = cardStatusEvent;
        actionId = R.id.backToManageCards;
    }
    
    @Override
    public final int hashCode() {
        CardActionSuccessEvent successEvent = this.cardActionSuccessEvent;
        // A null field counts as 0. The no-argument form hashes to 0 * 31 + 0 = 0. A success-event
        // hash of 4 with no status event gives 4 * 31 + 0 = 124.
        int result = (successEvent == null ? 0 : successEvent.hashCode()) * 31;
        CardStatusEvent statusEvent = this.cardStatusEvent;
        return result + (statusEvent != null ? statusEvent.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("BackToManageCards(cardActionSuccessEvent=").append(cardActionSuccessEvent)
                .append(", cardStatusEvent=").append(cardStatusEvent).append(')').toString();
    }
}
