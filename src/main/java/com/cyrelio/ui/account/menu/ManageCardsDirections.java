/*
 * Navigation directions for the toManageCards action, carrying two optional events: a card-action
 * success event and a card-status event. The no-argument constructor leaves both null.
 * getArguments packs each event into a Bundle under its field name. For each event it picks
 * putParcelable or putSerializable by testing the event's class, not the value. equals, hashCode
 * and toString use only the two events.
 */
package com.cyrelio.ui.account.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.ui.account.cards.CardActionSuccessEvent;
import com.cyrelio.ui.account.cards.CardStatusEvent;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ManageCardsDirections implements NavDirections {

    public final CardActionSuccessEvent cardActionSuccessEvent;

    public final CardStatusEvent cardStatusEvent;

    /**
     * Both constructors assign the same action id, so it plays no part in equality or hashing.
     */
    public final int actionId;

    public ManageCardsDirections(CardActionSuccessEvent cardActionSuccessEvent, CardStatusEvent cardStatusEvent) {
        this.cardActionSuccessEvent = cardActionSuccessEvent;
        this.cardStatusEvent = cardStatusEvent;
        this.actionId = R.id.toManageCards;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The test is on the class, so a null event is still stored under its key as a null entry.
        if (Parcelable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
            bundle.putParcelable("cardActionSuccessEvent", this.cardActionSuccessEvent);
        } else if (Serializable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
            bundle.putSerializable("cardActionSuccessEvent", (Serializable) (Object) this.cardActionSuccessEvent);
        }
        // If CardStatusEvent is neither Parcelable nor Serializable, its key is left out of the
        // bundle and no exception is raised.
        if (Parcelable.class.isAssignableFrom(CardStatusEvent.class)) {
            bundle.putParcelable("cardStatusEvent", this.cardStatusEvent);
        } else if (Serializable.class.isAssignableFrom(CardStatusEvent.class)) {
            bundle.putSerializable("cardStatusEvent", (Serializable) (Object) this.cardStatusEvent);
        }
        return bundle;
    }

    public ManageCardsDirections() {
        this.cardActionSuccessEvent = null;
        this.cardStatusEvent = null;
        this.actionId = R.id.toManageCards;
    }

    /**
     * actionId is not compared, since it cannot differ between instances.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManageCardsDirections)) {
            return false;
        }
        ManageCardsDirections manageCardsDirections = (ManageCardsDirections) obj;
        if (AppUtils.objectsEqual(this.cardActionSuccessEvent, manageCardsDirections.cardActionSuccessEvent) && AppUtils.objectsEqual(this.cardStatusEvent, manageCardsDirections.cardStatusEvent)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        CardActionSuccessEvent cardActionSuccessEvent = this.cardActionSuccessEvent;
        int i = 0;
        // The hash is 31 times the success event's hash plus the status event's hash, with null
        // counting as 0. For example, a success hash of 2 with a null status gives 62, and a null
        // success with a status hash of 7 gives 7. Overflow wraps as ordinary int arithmetic.
        int hashCode = (cardActionSuccessEvent == null ? 0 : cardActionSuccessEvent.hashCode()) * 31;
        CardStatusEvent cardStatusEvent = this.cardStatusEvent;
        if (cardStatusEvent != null) {
            i = cardStatusEvent.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // Produces text like "ToManageCards(cardActionSuccessEvent=..., cardStatusEvent=...)". A
        // null event is printed as "null" by StringBuilder.append.
        StringBuilder sb = android.support.v4.media.c_2.e("ToManageCards(cardActionSuccessEvent=");
        sb.append(this.cardActionSuccessEvent);
        sb.append(", cardStatusEvent=");
        sb.append(this.cardStatusEvent);
        sb.append(')');
        return sb.toString();
    }
}
