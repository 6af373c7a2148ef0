package com.cyrelio.utils;

import android.util.Patterns;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.Organization;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

public interface Validation {
  /**
   * BASE_VALUE is always 0.
   */
  public static final int BASE_VALUE = defaultBaseValue();

    static int defaultBaseValue(){ return  0; }

  static final class Validators {
    public static final Validators INSTANCE = new Validators();

    public final boolean isStrongPassword(String password) {
      AppUtils.checkParameterIsNotNull(password, "password");
      // Needs at least 7 characters with an ASCII uppercase letter, a digit and a lowercase
      // letter. For example, "Abcdef1" passes and "abcdef1" fails.
      return new Regex("^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{7,}$").d(password);
    }

    public final boolean isValidEmail(String email) {
      AppUtils.checkParameterIsNotNull(email, "email");
      return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final boolean isValidPostcode(String postcode, Organization organization) {
      AppUtils.checkParameterIsNotNull(postcode, "postcode");
      AppUtils.checkParameterIsNotNull(organization, "organization");
      int ordinal = organization.ordinal();
      if (ordinal == Organization.DE.ordinal()) {
        // Exactly five digits, for example "10115".
        return new Regex("^[0-9]{5}$").d(postcode);
      }
      if (ordinal == Organization.NL.ordinal()) {
        // Four digits, optional whitespace, then two letters. Both "1234 AB" and "1234ab" match.
        return new Regex("^[0-9]{4}\\s*[a-zA-Z]{2}$").d(postcode);
      }
      // Any organization other than DE or NL throws.
      throw new NoWhenBranchMatchedException();
    }
  }
}
