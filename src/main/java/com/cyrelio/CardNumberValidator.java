/*
 * Accepts a card number only when it is all digits, begins with "3528" and is exactly 16
 * characters long.
 */
package com.cyrelio;

import android.text.TextUtils;

import app.util5.AppUtils;

public final class CardNumberValidator {

    public final boolean isValidCardNumber(String cardNumber) {
        AppUtils.checkParameterIsNotNull(cardNumber, "cardNumber");
        return TextUtils.isDigitsOnly(cardNumber) && kotlin.text.StringsKt.startsWith(cardNumber, "3528", false) && cardNumber.length() == 16;
    }
}
