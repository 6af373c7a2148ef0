/*
 * Packages the move to R.id.toAddCardConfirmation with a Driver, a CardType, a card number and a
 * PIN. getArguments writes them under the keys "driver", "cardType", "cardNumber" and "pinCode",
 * the same keys AddCardConfirmationFragmentArgs.fromBundle reads. equals and hashCode cover the
 * four data fields and leave out actionId, which the constructor always sets to the same id.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.signup.CardType;
import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;

public final class ToAddCardConfirmationAction implements NavDirections {
   public final Driver driver;
   public final CardType cardType;
   public final String cardNumber;
   public final String pinCode;
   /**
    * Fixed to R.id.toAddCardConfirmation by the single constructor and returned unchanged by
    * getActionId.
    */
   public final int actionId;

   /**
    * No argument is checked here. A null driver, cardType or pinCode surfaces later as a
    * NullPointerException from hashCode.
    */
   public ToAddCardConfirmationAction(Driver driver, CardType cardType, String cardNumber, String pinCode) {
      this.driver = driver;
      this.cardType = cardType;
      this.cardNumber = cardNumber;
      this.pinCode = pinCode;
      this.actionId = R.id.toAddCardConfirmation;
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToAddCardConfirmationAction)) {
         return false;
      } else {
         ToAddCardConfirmationAction action = (ToAddCardConfirmationAction) other;
         // Fields are compared in declaration order, and the first mismatch under
         // AppUtils.objectsEqual returns false.
         if (!AppUtils.objectsEqual(this.driver, action.driver)) {
            return false;
         } else if (!AppUtils.objectsEqual(this.cardType, action.cardType)) {
            return false;
         } else if (!AppUtils.objectsEqual(this.cardNumber, action.cardNumber)) {
            return false;
         } else {
            return AppUtils.objectsEqual(this.pinCode, action.pinCode);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Produces ((driver*31 + cardType)*31 + cardNumber)*31 + pinCode with int overflow wrapping.
      // For hashes 1, 2, 3, 4 the result is 31810; a null cardNumber contributes 0 and gives
      // 31717.
      int result = this.driver.hashCode() * 31;
      result = (this.cardType.hashCode() + result) * 31;
      String cardNumber = this.cardNumber;
      result = (result + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
      return this.pinCode.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = c_2.e("ToAddCardConfirmation(driver=");
      builder.append(this.driver);
      builder.append(", cardType=");
      builder.append(this.cardType);
      builder.append(", cardNumber=");
      builder.append(this.cardNumber);
      builder.append(", pinCode=");
      return u_2.d(builder, this.pinCode, ')');
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Parcelable wins over Serializable. A Driver class that is neither throws
      // UnsupportedOperationException on every call, because the test depends on the type only.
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

      // The strings are written as they are, so a null cardNumber or pinCode is stored as a null
      // value under its key.
      bundle.putString("cardNumber", this.cardNumber);
      bundle.putString("pinCode", this.pinCode);
      return bundle;
   }
}
