/*
 * Holds the arguments of the add-card confirmation step: a Driver, a CardType, a card number and a
 * PIN, all in final fields. fromBundle validates a navigation Bundle key by key and hands the
 * values to the constructor. Its keys are the same four that
 * ToAddCardConfirmationAction.getArguments writes. equals, hashCode and toString all cover the
 * four fields in declaration order.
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

public final class AddCardConfirmationFragmentArgs implements NavArgs {
   public final Driver driver;
   public final CardType cardType;
   /**
    * Nullable, unlike the other three fields. fromBundle never rejects a null here, and hashCode
    * substitutes 0 for it.
    */
   public final String cardNumber;
   public final String pinCode;

   public AddCardConfirmationFragmentArgs(Driver driver, CardType cardType, String cardNumber, String pinCode) {
      this.driver = driver;
      this.cardType = cardType;
      this.cardNumber = cardNumber;
      this.pinCode = pinCode;
   }

   /**
    * Checks run driver, cardType, cardNumber, pinCode, and each failure throws before the later
    * keys are read. Missing or null values raise IllegalArgumentException. A class that is neither
    * Parcelable nor Serializable raises UnsupportedOperationException. A value of the wrong type
    * under driver or cardType ends in ClassCastException at the cast.
    */
   public static final AddCardConfirmationFragmentArgs fromBundle(Bundle bundle) {
      if (!BundleArgChecker.hasArgument(bundle, "bundle", AddCardConfirmationFragmentArgs.class, "driver")) {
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
                     String cardNumber = bundle.getString("cardNumber");
                     if (!bundle.containsKey("pinCode")) {
                        throw new IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue");
                     } else {
                        // pinCode must be both present and non-null. By contrast, cardNumber above
                        // only needs its key present.
                        String pinCode = bundle.getString("pinCode");
                        if (pinCode == null) {
                           throw new IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.");
                        } else {
                           return new AddCardConfirmationFragmentArgs(driver, cardType, cardNumber, pinCode);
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
      return u_2.d(c_2.e("AddCardConfirmationFragmentArgs(driver=").append(this.driver)
              .append(", cardType=").append(this.cardType).append(", cardNumber=").append(this.cardNumber)
              .append(", pinCode="), this.pinCode, ')');
   }

   @Override
   public final int hashCode() {
      // Builds ((driver*31 + cardType)*31 + cardNumber)*31 + pinCode with silent int wrap-around.
      // For example, hashes 5, 0, 0, 1 give 155, 4805, 148955, then 148956. A null cardNumber adds
      // 0, while a null driver, cardType or pinCode throws NullPointerException.
      int result = this.driver.hashCode() * 31;
      result = (this.cardType.hashCode() + result) * 31;
      String cardNumber = this.cardNumber;
      result = (result + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
      return this.pinCode.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares fields in declaration order with AppUtils.objectsEqual and returns false at the
      // first difference. A non-instance is never equal, and the same reference always is.
      if (this != other) {
         if (other instanceof AddCardConfirmationFragmentArgs) {
            AddCardConfirmationFragmentArgs args = (AddCardConfirmationFragmentArgs) other;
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
