/*
 * Three sign-up payment status values: skipped, credit or debit.
 */
package com.cyrelio.ui.signup.payment;

public enum SignupPaymentStatus {
    SKIPPED,
    CREDIT,
    DEBIT;
}
