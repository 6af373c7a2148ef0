/*
 * Carries the four inputs of the PIN-confirmation step as one immutable value: a Driver, a
 * CardType, a card number and a PIN. fromBundle is the entry point. It reads each key from a
 * navigation Bundle in a fixed order, throws on the first one that is missing or wrongly null, and
 * only then calls the constructor. equals and hashCode walk the same four fields in the same
 * order, so instances built from matching bundles compare equal and hash alike. toString prints
 * every field, the PIN included.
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

public final class AddCardConfirmPinCodeFragmentArgs implements NavArgs {
   public final Driver driver;
   public final CardType cardType;
   /**
    * The only field allowed to be null: fromBundle accepts a present key holding null, and
    * hashCode maps null to 0.
    */
   public final String cardNumber;
   public final String pinCode;

   public AddCardConfirmPinCodeFragmentArgs(Driver driver, CardType cardType, String cardNumber, String pinCode) {
      this.driver = driver;
      this.cardType = cardType;
      this.cardNumber = cardNumber;
      this.pinCode = pinCode;
   }

   /**
    * The order of the checks decides which error a bad bundle reports. For example, a bundle
    * holding only cardType and pinCode fails at the driver check, so the message names driver. A
    * value of the wrong type under driver or cardType gets past these checks and then fails the
    * cast with ClassCastException.
    */
   public static final AddCardConfirmPinCodeFragmentArgs fromBundle(Bundle bundle) {
      if (!BundleArgChecker.hasArgument(bundle, "bundle", AddCardConfirmPinCodeFragmentArgs.class, "driver")) {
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
                     // The key must be present, but its value is not tested, so cardNumber mapped
                     // to null yields an instance with a null cardNumber.
                     String cardNumber = bundle.getString("cardNumber");
                     if (!bundle.containsKey("pinCode")) {
                        throw new IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue");
                     } else {
                        String pinCode = bundle.getString("pinCode");
                        if (pinCode == null) {
                           throw new IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.");
                        } else {
                           return new AddCardConfirmPinCodeFragmentArgs(driver, cardType, cardNumber, pinCode);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final String toString() {
      return u_2.d(c_2.e("AddCardConfirmPinCodeFragmentArgs(driver=").append(this.driver)
              .append(", cardType=").append(this.cardType).append(", cardNumber=").append(this.cardNumber)
              .append(", pinCode="), this.pinCode, ')');
   }

   @Override
   public final int hashCode() {
      // Computes ((driver*31 + cardType)*31 + cardNumber)*31 + pinCode in int arithmetic that
      // wraps on overflow. For field hashes 1, 2, 3, 4 the steps give 31, 1023, 31806, then 31810;
      // a null cardNumber counts as 0 and gives 31717. driver, cardType and pinCode are
      // dereferenced, so a null in any of them throws NullPointerException.
      int result = this.driver.hashCode() * 31;
      result = (this.cardType.hashCode() + result) * 31;
      String cardNumber = this.cardNumber;
      result = (result + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
      return this.pinCode.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. Otherwise the other object must be this class and every
      // field must match under AppUtils.objectsEqual, starting with driver; the first mismatch
      // returns false.
      if (this != other) {
         if (other instanceof AddCardConfirmPinCodeFragmentArgs) {
            AddCardConfirmPinCodeFragmentArgs args = (AddCardConfirmPinCodeFragmentArgs) other;
            if (!AppUtils.objectsEqual(this.driver, args.driver)) {
               return false;
            }

            if (!AppUtils.objectsEqual(this.cardType, args.cardType)) {
               return false;
            }

            if (!AppUtils.objectsEqual(this.cardNumber, args.cardNumber)) {
               return false;
            }

            if (!AppUtils.objectsEqual(this.pinCode, args.pinCode)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
