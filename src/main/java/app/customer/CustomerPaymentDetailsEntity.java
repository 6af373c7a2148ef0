/*
 * Carries one customer's bank account and card payment details as an immutable value with
 * field-by-field equality. The constructor passes the four leading strings through
 * AppUtils.checkParameterIsNotNull before storing all seven values, while bankName and bankNumber
 * are stored without that check. equals and hashCode read the same seven fields in the same order,
 * so two instances that are equal also produce the same hash code.
 */
package app.customer;

import androidx.activity.m_2;
import androidx.camera.camera2.internal.u_2;
import app.util5.AppUtils;

public final class CustomerPaymentDetailsEntity {

    public final String bankAccountNumber;
    public final String bankAccountOwner;
    public final String bankAccountCity;
    public final String creditCardNumber;
    /**
     * A primitive, so it is never null; equals compares it with != and hashCode folds it in as 1
     * for true and 0 for false.
     */
    public final boolean recurringContractAvailable;
    /**
     * bankName and bankNumber are the only fields left out of the parameter checks, and hashCode
     * counts either of them as 0 when null.
     */
    public final String bankName;
    public final String bankNumber;

    public CustomerPaymentDetailsEntity(String bankAccountNumber, String bankAccountOwner, String bankAccountCity, String creditCardNumber, boolean recurringContractAvailable, String bankName, String bankNumber) {
        // Each check receives the parameter name as its label, and all four run before any field
        // is assigned.
        AppUtils.checkParameterIsNotNull(bankAccountNumber, "bankAccountNumber");
        AppUtils.checkParameterIsNotNull(bankAccountOwner, "bankAccountOwner");
        AppUtils.checkParameterIsNotNull(bankAccountCity, "bankAccountCity");
        AppUtils.checkParameterIsNotNull(creditCardNumber, "creditCardNumber");
        this.bankAccountNumber = bankAccountNumber;
        this.bankAccountOwner = bankAccountOwner;
        this.bankAccountCity = bankAccountCity;
        this.creditCardNumber = creditCardNumber;
        this.recurringContractAvailable = recurringContractAvailable;
        this.bankName = bankName;
        this.bankNumber = bankNumber;
    }

    public String toString() {
        return u_2.d(android.support.v4.media.c_2.e("CustomerPaymentDetailsEntity(bankAccountNumber=").append(this.bankAccountNumber)
                .append(", bankAccountOwner=").append(this.bankAccountOwner).append(", bankAccountCity=").append(this.bankAccountCity)
                .append(", creditCardNumber=").append(this.creditCardNumber).append(", recurringContractAvailable=").append(this.recurringContractAvailable)
                .append(", bankName=").append(this.bankName).append(", bankNumber="), this.bankNumber, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerPaymentDetailsEntity)) {
            return false;
        }
        CustomerPaymentDetailsEntity customerPaymentDetailsEntity = (CustomerPaymentDetailsEntity) obj;
        // Fields are compared in declaration order and the method returns false at the first
        // mismatch, so later fields are not read once one differs.
        if (!AppUtils.objectsEqual(this.bankAccountNumber, customerPaymentDetailsEntity.bankAccountNumber)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.bankAccountOwner, customerPaymentDetailsEntity.bankAccountOwner)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.bankAccountCity, customerPaymentDetailsEntity.bankAccountCity)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.creditCardNumber, customerPaymentDetailsEntity.creditCardNumber)) {
            return false;
        }
        if (this.recurringContractAvailable != customerPaymentDetailsEntity.recurringContractAvailable) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.bankName, customerPaymentDetailsEntity.bankName)) {
            return false;
        }
        return AppUtils.objectsEqual(this.bankNumber, customerPaymentDetailsEntity.bankNumber);
    }

    public int hashCode() {
        // Each field's value is added to the running total, which is then multiplied by 31 before
        // the next field. Worked example for the tail: if hashCode3 is 2 and
        // recurringContractAvailable is true, i2 is (2 + 1) * 31 = 93; with bankName and
        // bankNumber null, hashCode4 is 93 * 31 = 2883 and the result is 2883.
        int hashCode = this.bankAccountNumber.hashCode() * 31;
        int hashCode1 = m_2.b(this.bankAccountOwner, hashCode, 31);
        int hashCode2 = m_2.b(this.bankAccountCity, hashCode1, 31);
        int hashCode3 = m_2.b(this.creditCardNumber, hashCode2, 31);
        int i = 0;
        boolean recurringContract = this.recurringContractAvailable;
        if (recurringContract) {
            recurringContract = true;
        }
        int i2 = (hashCode3 + (recurringContract ? 1 : 0)) * 31;
        String bankName = this.bankName;
        int hashCode4 = (i2 + (bankName == null ? 0 : bankName.hashCode())) * 31;
        String bankNumber = this.bankNumber;
        if (bankNumber != null) {
            i = bankNumber.hashCode();
        }
        return hashCode4 + i;
    }
}
