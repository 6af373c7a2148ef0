/*
 * Carries the three inputs of the PIN-creation step: a Driver, a CardType and a card number, with
 * no PIN yet. fromBundle checks the navigation Bundle key by key, throwing on the first missing
 * key or null driver or cardType, then builds the instance. equals, hashCode and toString each
 * cover exactly these three fields in the same order.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.signup.CardType;
import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;

public final class AddCardCreatePinCodeFragmentArgs implements NavArgs {
   public final Driver driver;
   public final CardType cardType;
   /**
    * May be null: fromBundle only requires the key to exist, and hashCode and equals handle null.
    */
   public final String cardNumber;

   public AddCardCreatePinCodeFragmentArgs(Driver driver, CardType cardType, String cardNumber) {
      this.driver = driver;
      this.cardType = cardType;
      this.cardNumber = cardNumber;
   }

   /**
    * Reads driver, then cardType, then cardNumber. The first missing key or null driver or
    * cardType throws IllegalArgumentException, and the later keys are never read. A value of the
    * wrong type under driver or cardType fails its cast with ClassCastException.
    */
   public static final AddCardCreatePinCodeFragmentArgs fromBundle(Bundle bundle) {
      if (!BundleArgChecker.hasArgument(bundle, "bundle", AddCardCreatePinCodeFragmentArgs.class, "driver")) {
         throw new IllegalArgumentException("Required argument \"driver\" is missing and does not have an android:defaultValue");
      } else if (!Parcelable.class.isAssignableFrom(Driver.class) && !Serializable.class.isAssignableFrom(Driver.class)) {
         throw new UnsupportedOperationException(u_2.a(Driver.class, new StringBuilder(),
                 " must implement Parcelable or Serializable or must be an Enum."));
      } else {
         Driver driver = (Driver) bundle.get("driver");
         if (driver == null) {
            throw new IllegalArgumentException("Argument \"driver\" is marked as non-null but was passed a null value.");
         } else {
            if (!bundle.containsKey("cardType")) {
               throw new IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(CardType.class) && !Serializable.class.isAssignableFrom(CardType.class)) {
               throw new UnsupportedOperationException(u_2.a(CardType.class, new StringBuilder(),
                       " must implement Parcelable or Serializable or must be an Enum."));
            } else {
               CardType cardType = (CardType) bundle.get("cardType");
               if (cardType == null) {
                  throw new IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.");
               } else {
                  if (!bundle.containsKey("cardNumber")) {
                     throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
                  } else {
                     // No null check follows, so a present key mapped to null produces an instance
                     // with a null cardNumber.
                     String cardNumber = bundle.getString("cardNumber");
                     return new AddCardCreatePinCodeFragmentArgs(driver, cardType, cardNumber);
                  }
               }
            }
         }
      }
   }

   @Override
   public final String toString() {
      return u_2.d(c_2.e("AddCardCreatePinCodeFragmentArgs(driver=").append(this.driver)
              .append(", cardType=").append(this.cardType).append(", cardNumber="), this.cardNumber, ')');
   }

   @Override
   public final int hashCode() {
      // Computes (driver*31 + cardType)*31 + cardNumber with int wrap-around. For hashes 1, 2, 3
      // that is 31, then 1023, then 1026; a null cardNumber leaves 1023. A null driver or cardType
      // throws NullPointerException here.
      int result = this.driver.hashCode() * 31;
      result = (this.cardType.hashCode() + result) * 31;
      String cardNumber = this.cardNumber;
      return result + (cardNumber == null ? 0 : cardNumber.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true. Any other object must be this class and match on driver,
      // cardType and cardNumber in that order under AppUtils.objectsEqual.
      if (this != other) {
         if (other instanceof AddCardCreatePinCodeFragmentArgs) {
            AddCardCreatePinCodeFragmentArgs args = (AddCardCreatePinCodeFragmentArgs) other;
            if (!AppUtils.objectsEqual(this.driver, args.driver)) {
               return false;
            }

            if (!AppUtils.objectsEqual(this.cardType, args.cardType)) {
               return false;
            }

            if (!AppUtils.objectsEqual(this.cardNumber, args.cardNumber)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
