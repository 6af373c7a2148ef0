/*
 * Input checks for the screens: Validators holds the regular-expression rules, and Password,
 * PasswordRule and Email hand straight on to them.
 */
package com.cyrelio.utils

import android.util.Patterns
import com.cyrelio.sharedmodels.Organization

interface Validation {

  companion object {
    const val BASE_VALUE = 0
  }

  object Validators {

    fun isStrongPassword(password: String): Boolean {
      // Needs seven or more characters with an uppercase letter, a digit and a lowercase letter:
      // "Abcdef1" passes, "abcdef1" fails.
      return Regex("^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{7,}$").matches(password)
    }

    fun isValidEmail(email: String): Boolean {
      return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidPostcode(postcode: String, organization: Organization): Boolean = when (organization) {
      Organization.DE -> Regex("^[0-9]{5}$").matches(postcode)
      // Four digits, optional white space, then two letters of either case: "1234 AB" and "1234ab"
      // both match.
      Organization.NL -> Regex("^[0-9]{4}\\s*[a-zA-Z]{2}$").matches(postcode)
    }
  }

  // The names the screens check passwords and e-mail addresses by.
  object Password {
    fun isValid(password: String) = Validators.isStrongPassword(password)
  }

  object PasswordRule {
    fun isValid(password: String) = Validators.isStrongPassword(password)
  }

  object Email {
    fun isValid(email: String) = Validators.isValidEmail(email)
  }
}
