/*
 * Judges a PIN acceptable when it has exactly four characters, contains no run of three equal
 * digits, and does not form a chain in which each neighbour differs by one.
 */
package com.cyrelio;

import kotlin.text.Regex;

import app.util5.AppUtils;

public final class PinCodeValidator {

   public final boolean isValidPinCode(String pinCode) {
      AppUtils.checkParameterIsNotNull(pinCode, "pinCode");
      return this.isValidLength(pinCode) && !this.hasRepeatingOrSequentialDigits(pinCode);
   }

   public final boolean isValidLength(String pinCode) {
      AppUtils.checkParameterIsNotNull(pinCode, "pinCode");
      boolean validLength;
      if (pinCode.length() == 4) {
         validLength = true;
      } else {
         validLength = false;
      }

      return validLength;
   }

   public final boolean hasRepeatingOrSequentialDigits(String pinCode) {
      AppUtils.checkParameterIsNotNull(pinCode, "pinCode");
      // Matches a digit followed by at least two copies of itself, for example "1112" or "7770";
      // any match makes the PIN count as weak.
      boolean hasTriplets = new Regex("((\\d)(\\2{2,}))").containsMatchIn(pinCode);

      if (!hasTriplets) {
         // Sequential means every neighbouring pair differs by exactly one
         for (int i = 1, length = pinCode.length(); i < length; ++i) {
            int previousDigit = pinCode.charAt(i - 1);
            int currentDigit = pinCode.charAt(i);
            boolean isStep;
            if (previousDigit + 1 == currentDigit) {
               isStep = true;
            } else if (previousDigit - 1 == currentDigit) {
               isStep = true;
            } else {
               isStep = false;
            }

            if (isStep) {
               continue;
            }

            // One pair that is not a step is enough to clear the PIN: "1234" and "4321" return
            // true, while "1357" returns false at its first pair.
            return false;
         }
      }

      return true;
   }
}
