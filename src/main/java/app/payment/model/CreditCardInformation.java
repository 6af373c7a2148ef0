/*
 * Immutable bundle of card details: number, holder name, CVC, and expiry month and year. The
 * constructor requires every field except expiryMonth, and equality compares all five. toString
 * masks the number and CVC, so the printed text never contains them.
 */
package app.payment.model;

import app.util5.AppUtils;

public final class CreditCardInformation {
    public final String cvc;
    public final String expiryMonth;
    public final String expiryYear;
    public final String holderName;
    public final String number;

    /**
     * Parameter order differs from field order: number and holderName come first, then cvc, then
     * the expiry month and year.
     */
    public CreditCardInformation(String number, String holderName, String cvc, String expiryMonth, String expiryYear) {
        AppUtils.checkParameterIsNotNull(number, "number");
        AppUtils.checkParameterIsNotNull(holderName, "holderName");
        AppUtils.checkParameterIsNotNull(cvc, "cvc");
        AppUtils.checkParameterIsNotNull(expiryYear, "expiryYear");
        this.number = number;
        this.holderName = holderName;
        this.cvc = cvc;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditCardInformation)) return false;
        CreditCardInformation creditCardInformation = (CreditCardInformation)other;
        if (!AppUtils.objectsEqual(this.number, creditCardInformation.number)) return false;
        if (!AppUtils.objectsEqual(this.holderName, creditCardInformation.holderName)) return false;
        if (!AppUtils.objectsEqual(this.cvc, creditCardInformation.cvc)) return false;
        if (!AppUtils.objectsEqual(this.expiryMonth, creditCardInformation.expiryMonth)) return false;
        if (!AppUtils.objectsEqual(this.expiryYear, creditCardInformation.expiryYear)) return false;
        return true;
    }

    public int hashCode() {
        int numberHash = this.number.hashCode();
        int holderNameHash = this.holderName.hashCode();
        int cvcHash = this.cvc.hashCode();
        // expiryMonth is the one field left without a non-null check, so it alone gets a null
        // guard and hashes to 0 when absent.
        int expiryMonthHash = this.expiryMonth != null ? this.expiryMonth.hashCode() : 0;
        int expiryYearHash = this.expiryYear.hashCode();
        return (((numberHash * 31 + holderNameHash) * 31 + cvcHash) * 31 + expiryMonthHash) * 31 + expiryYearHash;
    }

    public String toString() {
        // Prints fixed asterisks for number and cvc whatever their length, while holderName and
        // the expiry values appear as stored.
        return "CreditCardInformation(number=****, holderName=" + this.holderName + ", cvc=***, expiryMonth=" + this.expiryMonth + ", expiryYear=" + this.expiryYear + ')';
    }
}
