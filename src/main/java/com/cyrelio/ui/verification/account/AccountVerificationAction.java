/*
 * Enumerates two account verification actions: changing the phone number or calling support.
 */
package com.cyrelio.ui.verification.account;

public enum AccountVerificationAction {
   CHANGE_PHONE_NUMBER,
   CALL_SUPPORT
}
