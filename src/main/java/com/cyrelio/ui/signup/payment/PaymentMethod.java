/*
 * Three payment method choices: e-mandate, iDEAL and credit card.
 */
package com.cyrelio.ui.signup.payment;

public enum PaymentMethod {
    E_MANDATE,
    IDEAL,
    CREDIT_CARD
}
