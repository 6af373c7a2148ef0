/*
 * Lists four verification flow kinds, from phone sign-up to hard verification.
 */
package com.cyrelio.ui.verification;

public enum VerificationType {
   SIGN_UP_PHONE,
   INVITED_DRIVER,
   ACCOUNT,
   HARD_VERIFICATION
}
