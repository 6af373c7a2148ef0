/*
 * Describes a navigation move to R.id.backToManageCards that may carry a CardActionSuccessEvent
 * and a CardStatusEvent, either of them null. getArguments packs whichever of the two events the
 * type checks allow into a fresh Bundle on each call. equals and hashCode look only at the two
 * events. That is enough because both constructors fix actionId to the same id.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.ui.account.cards.CardActionSuccessEvent;
import com.cyrelio.ui.account.cards.CardStatusEvent;

import java.io.Serializable;

public final class BackToManageCardsAction implements NavDirections {
   public final CardActionSuccessEvent cardActionSuccessEvent;
   public final CardStatusEvent cardStatusEvent;
   /**
    * Set to R.id.backToManageCards by both constructors and never changed, so it plays no part in
    * equality or hashing.
    */
   public final int actionId;

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final int hashCode() {
      // Combines as cardActionSuccessEvent*31 + cardStatusEvent, with null counting as 0. Both
      // null gives 0; hashes 1 and 2 give 33.
      CardActionSuccessEvent cardActionSuccessEvent = this.cardActionSuccessEvent;
      int result = (cardActionSuccessEvent == null ? 0 : cardActionSuccessEvent.hashCode()) * 31;
      CardStatusEvent cardStatusEvent = this.cardStatusEvent;
      return result + (cardStatusEvent != null ? cardStatusEvent.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BackToManageCardsAction)) {
         return false;
      } else {
         BackToManageCardsAction action = (BackToManageCardsAction) other;
         if (!AppUtils.objectsEqual(this.cardActionSuccessEvent, action.cardActionSuccessEvent)) {
            return false;
         } else {
            return AppUtils.objectsEqual(this.cardStatusEvent, action.cardStatusEvent);
         }
      }
   }

   @Override
   public final String toString() {
      // The label reads BackToManageCards, the action's name rather than the class name.
      StringBuilder builder = c_2.e("BackToManageCards(cardActionSuccessEvent=");
      builder.append(this.cardActionSuccessEvent);
      builder.append(", cardStatusEvent=");
      builder.append(this.cardStatusEvent);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Navigates back with no events: both fields are null, and getArguments still writes their keys
    * with null values.
    */
   public BackToManageCardsAction() {
      this.cardActionSuccessEvent = null;
      this.cardStatusEvent = null;
      this.actionId = R.id.backToManageCards;
   }

   public BackToManageCardsAction(CardActionSuccessEvent cardActionSuccessEvent, CardStatusEvent cardStatusEvent) {
      this.cardActionSuccessEvent = cardActionSuccessEvent;
      this.cardStatusEvent = cardStatusEvent;
      this.actionId = R.id.backToManageCards;
   }

   /**
    * For each event type, Parcelable is tried before Serializable. If a type is neither, its key
    * is simply left out of the bundle; this method never throws. A null event is stored as a null
    * value under its key.
    */
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (Parcelable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
         bundle.putParcelable("cardActionSuccessEvent", this.cardActionSuccessEvent);
      } else if (Serializable.class.isAssignableFrom(CardActionSuccessEvent.class)) {
         bundle.putSerializable("cardActionSuccessEvent", (Serializable) (Object) this.cardActionSuccessEvent);
      }

      if (Parcelable.class.isAssignableFrom(CardStatusEvent.class)) {
         bundle.putParcelable("cardStatusEvent", this.cardStatusEvent);
      } else if (Serializable.class.isAssignableFrom(CardStatusEvent.class)) {
         bundle.putSerializable("cardStatusEvent", (Serializable) (Object) this.cardStatusEvent);
      }

      return bundle;
   }
}
