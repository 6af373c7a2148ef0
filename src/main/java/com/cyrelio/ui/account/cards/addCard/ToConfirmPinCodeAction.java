/*
 * Packages the move to R.id.toConfirmPinCode together with a Driver, a CardType, a card number and
 * the chosen PIN. getArguments builds a new Bundle on each call, using the keys that
 * AddCardConfirmPinCodeFragmentArgs.fromBundle reads. equals and hashCode use only the four data
 * fields, since actionId never varies between instances.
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

public final class ToConfirmPinCodeAction implements NavDirections {
   public final Driver driver;
   public final CardType cardType;
   public final String cardNumber;
   public final String pinCode;
   /**
    * Always R.id.toConfirmPinCode, assigned in the only constructor.
    */
   public final int actionId;

   /**
    * Values are stored without checks. A null driver, cardType or pinCode makes hashCode throw
    * NullPointerException, and cardNumber alone is treated as nullable there.
    */
   public ToConfirmPinCodeAction(Driver driver, CardType cardType, String cardNumber, String pinCode) {
      this.driver = driver;
      this.cardType = cardType;
      this.cardNumber = cardNumber;
      this.pinCode = pinCode;
      this.actionId = R.id.toConfirmPinCode;
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToConfirmPinCodeAction)) {
         return false;
      } else {
         ToConfirmPinCodeAction action = (ToConfirmPinCodeAction) other;
         // Checks driver, cardType, cardNumber, then pinCode, and stops at the first pair that
         // differs under AppUtils.objectsEqual.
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
      // Follows ((driver*31 + cardType)*31 + cardNumber)*31 + pinCode in wrapping int arithmetic.
      // For example, hashes 0, 0, 0, 7 yield 7, and a null cardNumber is read as 0.
      int result = this.driver.hashCode() * 31;
      result = (this.cardType.hashCode() + result) * 31;
      String cardNumber = this.cardNumber;
      result = (result + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
      return this.pinCode.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = c_2.e("ToConfirmPinCode(driver=");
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
      // Driver goes into the bundle as a Parcelable if its class allows, otherwise as a
      // Serializable. A class that is neither throws before any later key is written.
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

      // Both strings are written without null checks, so a null value is stored under its key.
      bundle.putString("cardNumber", this.cardNumber);
      bundle.putString("pinCode", this.pinCode);
      return bundle;
   }
}
