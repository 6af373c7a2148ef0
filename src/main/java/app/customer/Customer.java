/*
 * Represents one customer record as an immutable value of 30 final fields: numeric ids, names,
 * phone numbers, boolean flags, two CustomerAddressEntity addresses, a
 * CustomerPaymentDetailsEntity and invoicing data. The constructor, hashCode, equals and toString
 * all handle the fields in the same fixed sequence, starting with customerId, organisationId and
 * businessUser and ending with paymentMethodId and invoiceEmail. Every String except invoiceEmail
 * goes through AppUtils.checkParameterIsNotNull before any field is assigned. Keeping these four
 * members in step lets two customers built from equal arguments compare equal and hash alike.
 */
package app.customer;

import androidx.activity.m_2;
import androidx.camera.camera2.internal.u_2;

import app.util5.AppUtils;

public final class Customer {
    public final boolean agreeToInfoMail;
    public final boolean bookingConfirmationEmailCopy;
    public final String chamberOfCommerceNumber;
    public final boolean copyChamberOfCommerce;
    public final String email;
    /**
     * emptyDriverSlotAvailable is a plain int, compared with != in equals and added as a raw value
     * into the hash right after countryId.
     */
    public final int emptyDriverSlotAvailable;
    public final String homePhoneNumber;
    /**
     * customerGuid is a String that is separate from the int customerId; toString prints
     * customerId under the label "id".
     */
    public final String customerGuid;
    public final String invoiceSchemaId;
    public final String mobilePhoneNumber;
    public final String paymentMethodId;
    public final String workPhoneNumber;
    public final String vatNumber;
    public final boolean businessUser;
    /**
     * invoiceEmail is the only String field the constructor does not pass to
     * AppUtils.checkParameterIsNotNull, and the only one hashCode tests for null before hashing.
     */
    public final String invoiceEmail;
    public final String prefix;
    /**
     * postalAddress and visitAddress share the CustomerAddressEntity type, and hashCode calls that
     * class's hashCode on each directly, so a customer's hash depends on both addresses' street,
     * houseNumber, houseNumberAddition, postalCode and city.
     */
    public final CustomerAddressEntity postalAddress;
    public final String registrationDate;
    public final String initials;
    /**
     * paymentDetails, like the two addresses, is not passed to the constructor's checks and is
     * hashed by calling its own hashCode directly.
     */
    public final CustomerPaymentDetailsEntity paymentDetails;
    public final int customerId;
    public final int organisationId;
    public final String gender;
    public final String placeOfBirth;
    public final int countryId;
    public final String companyName;
    public final CustomerAddressEntity visitAddress;
    public final String invoiceType;
    public final String firstName;
    public final String lastName;


    /**
     * Folds the fields in constructor order: ints are added as they are and booleans as 1 or 0,
     * each followed by a multiply by 31, while most Strings are passed with the running value to
     * m_2.b. For customerId 5, organisationId 2 and businessUser true, the first line yields
     * ((5×31+2)×31+1)×31 = 150908.
     */
    public final int hashCode() {
        int result = ((((this.customerId * 31) + this.organisationId) * 31) + (this.businessUser ? 1 : 0)) * 31;
        result = (m_2.b(this.companyName, result, 31) + (this.copyChamberOfCommerce ? 1 : 0)) * 31;
        result = m_2.b(this.chamberOfCommerceNumber, result, 31);
        result = m_2.b(this.gender, result, 31);
        result = m_2.b(this.initials, result, 31);
        result = m_2.b(this.firstName, result, 31);
        result = m_2.b(this.prefix, result, 31);
        result = m_2.b(this.lastName, result, 31);
        result = m_2.b(this.placeOfBirth, result, 31);
        result = m_2.b(this.homePhoneNumber, result, 31);
        result = m_2.b(this.workPhoneNumber, result, 31);
        result = m_2.b(this.mobilePhoneNumber, result, 31);
        result = (result + (this.agreeToInfoMail ? 1 : 0)) * 31;
        result = m_2.b(this.email, result, 31);
        // The three nested objects are added through their own hashCode, and the sum is then
        // multiplied by 31, the same step used for ints and booleans.
        result = (this.postalAddress.hashCode() + result) * 31;
        result = (this.visitAddress.hashCode() + result) * 31;
        result = (this.paymentDetails.hashCode() + result) * 31;
        result = m_2.b(this.registrationDate, result, 31);
        // bookingConfirmationEmailCopy, like agreeToInfoMail above, contributes 1 when true and 0
        // when false.
        result = (result + (this.bookingConfirmationEmailCopy ? 1 : 0)) * 31;
        result = m_2.b(this.vatNumber, result, 31);
        result = m_2.b(this.customerGuid, result, 31);
        result = m_2.b(this.invoiceType, result, 31);
        // countryId and emptyDriverSlotAvailable are added as raw ints after invoiceSchemaId, each
        // followed by a multiply by 31.
        result = ((m_2.b(this.invoiceSchemaId, result, 31) + this.countryId) * 31 + this.emptyDriverSlotAvailable) * 31;
        result = m_2.b(this.paymentMethodId, result, 31);
        String invoiceEmail = this.invoiceEmail;
        // The last field is added without a final multiply; a null invoiceEmail contributes 0.
        return result + (invoiceEmail == null ? 0 : invoiceEmail.hashCode());
    }


    /**
     * Prints every field in constructor order, labelling customerId as "id"; the closing
     * invoiceEmail value and ')' are handed to u_2.d, whose result is returned.
     */
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("Customer(id=");
        sb.append(this.customerId);
        sb.append(", organisationId=");
        sb.append(this.organisationId);
        sb.append(", businessUser=");
        sb.append(this.businessUser);
        sb.append(", companyName=");
        sb.append(this.companyName);
        sb.append(", copyChamberOfCommerce=");
        sb.append(this.copyChamberOfCommerce);
        sb.append(", chamberOfCommerceNumber=");
        sb.append(this.chamberOfCommerceNumber);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", initials=");
        sb.append(this.initials);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", prefix=");
        sb.append(this.prefix);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", placeOfBirth=");
        sb.append(this.placeOfBirth);
        sb.append(", homePhoneNumber=");
        sb.append(this.homePhoneNumber);
        sb.append(", workPhoneNumber=");
        sb.append(this.workPhoneNumber);
        sb.append(", mobilePhoneNumber=");
        sb.append(this.mobilePhoneNumber);
        sb.append(", agreeToInfoMail=");
        sb.append(this.agreeToInfoMail);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", postalAddress=");
        sb.append(this.postalAddress);
        sb.append(", visitAddress=");
        sb.append(this.visitAddress);
        sb.append(", paymentDetails=");
        sb.append(this.paymentDetails);
        sb.append(", registrationDate=");
        sb.append(this.registrationDate);
        sb.append(", bookingConfirmationEmailCopy=");
        sb.append(this.bookingConfirmationEmailCopy);
        sb.append(", vatNumber=");
        sb.append(this.vatNumber);
        sb.append(", customerGuid=");
        sb.append(this.customerGuid);
        sb.append(", invoiceType=");
        sb.append(this.invoiceType);
        sb.append(", invoiceSchemaId=");
        sb.append(this.invoiceSchemaId);
        sb.append(", countryId=");
        sb.append(this.countryId);
        sb.append(", emptyDriverSlotAvailable=");
        sb.append(this.emptyDriverSlotAvailable);
        sb.append(", paymentMethodId=");
        sb.append(this.paymentMethodId);
        sb.append(", invoiceEmail=");
        return u_2.d(sb, this.invoiceEmail, ')');
    }

    /**
     * Takes all 30 fields by position in the order the other members use. Many neighbouring
     * parameters are Strings or booleans of the same type, so a swapped pair still compiles and
     * has to be caught at the call site. The three nested objects, invoiceEmail and the primitives
     * go in without a check.
     */
    public Customer(int customerId, int organisationId, boolean businessUser, String companyName, boolean copyChamberOfCommerce, String chamberOfCommerceNumber, String gender, String initials, String firstName, String prefix, String lastName, String placeOfBirth, String homePhoneNumber, String workPhoneNumber, String mobilePhoneNumber, boolean agreeToInfoMail, String email, CustomerAddressEntity postalAddress, CustomerAddressEntity visitAddress, CustomerPaymentDetailsEntity paymentDetails, String registrationDate, boolean bookingConfirmationEmailCopy, String vatNumber, String customerGuid, String invoiceType, String invoiceSchemaId, int countryId, int emptyDriverSlotAvailable, String paymentMethodId, String invoiceEmail) {
        AppUtils.checkParameterIsNotNull(companyName, "companyName");
        AppUtils.checkParameterIsNotNull(chamberOfCommerceNumber, "chamberOfCommerceNumber");
        AppUtils.checkParameterIsNotNull(gender, "gender");
        AppUtils.checkParameterIsNotNull(initials, "initials");
        AppUtils.checkParameterIsNotNull(firstName, "firstName");
        AppUtils.checkParameterIsNotNull(prefix, "prefix");
        AppUtils.checkParameterIsNotNull(lastName, "lastName");
        AppUtils.checkParameterIsNotNull(placeOfBirth, "placeOfBirth");
        AppUtils.checkParameterIsNotNull(homePhoneNumber, "homePhoneNumber");
        AppUtils.checkParameterIsNotNull(workPhoneNumber, "workPhoneNumber");
        AppUtils.checkParameterIsNotNull(mobilePhoneNumber, "mobilePhoneNumber");
        AppUtils.checkParameterIsNotNull(email, "email");
        AppUtils.checkParameterIsNotNull(registrationDate, "registrationDate");
        AppUtils.checkParameterIsNotNull(vatNumber, "vatNumber");
        AppUtils.checkParameterIsNotNull(customerGuid, "customerGuid");
        AppUtils.checkParameterIsNotNull(invoiceType, "invoiceType");
        AppUtils.checkParameterIsNotNull(invoiceSchemaId, "invoiceSchemaId");
        AppUtils.checkParameterIsNotNull(paymentMethodId, "paymentMethodId");
        this.customerId = customerId;
        this.organisationId = organisationId;
        this.businessUser = businessUser;
        this.companyName = companyName;
        this.copyChamberOfCommerce = copyChamberOfCommerce;
        this.chamberOfCommerceNumber = chamberOfCommerceNumber;
        this.gender = gender;
        this.initials = initials;
        this.firstName = firstName;
        this.prefix = prefix;
        this.lastName = lastName;
        this.placeOfBirth = placeOfBirth;
        this.homePhoneNumber = homePhoneNumber;
        this.workPhoneNumber = workPhoneNumber;
        this.mobilePhoneNumber = mobilePhoneNumber;
        this.agreeToInfoMail = agreeToInfoMail;
        this.email = email;
        this.postalAddress = postalAddress;
        this.visitAddress = visitAddress;
        this.paymentDetails = paymentDetails;
        this.registrationDate = registrationDate;
        this.bookingConfirmationEmailCopy = bookingConfirmationEmailCopy;
        this.vatNumber = vatNumber;
        this.customerGuid = customerGuid;
        this.invoiceType = invoiceType;
        this.invoiceSchemaId = invoiceSchemaId;
        this.countryId = countryId;
        this.emptyDriverSlotAvailable = emptyDriverSlotAvailable;
        this.paymentMethodId = paymentMethodId;
        this.invoiceEmail = invoiceEmail;
    }


    /**
     * Stops at the first mismatch; primitives compare with != and every reference field, including
     * the nested address and payment objects, goes through AppUtils.objectsEqual. Any field added
     * to the class has to be handled here and in hashCode alike, so that equal customers keep
     * hashing alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Customer)) {
            return false;
        }
        Customer customer = (Customer) obj;
        if (this.customerId != customer.customerId) {
            return false;
        }
        if (this.organisationId != customer.organisationId) {
            return false;
        }
        if (this.businessUser != customer.businessUser) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.companyName, customer.companyName)) {
            return false;
        }
        if (this.copyChamberOfCommerce != customer.copyChamberOfCommerce) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.chamberOfCommerceNumber, customer.chamberOfCommerceNumber)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.gender, customer.gender)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.initials, customer.initials)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.firstName, customer.firstName)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.prefix, customer.prefix)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.lastName, customer.lastName)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.placeOfBirth, customer.placeOfBirth)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.homePhoneNumber, customer.homePhoneNumber)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.workPhoneNumber, customer.workPhoneNumber)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.mobilePhoneNumber, customer.mobilePhoneNumber)) {
            return false;
        }
        if (this.agreeToInfoMail != customer.agreeToInfoMail) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.email, customer.email)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.postalAddress, customer.postalAddress)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.visitAddress, customer.visitAddress)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.paymentDetails, customer.paymentDetails)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.registrationDate, customer.registrationDate)) {
            return false;
        }
        if (this.bookingConfirmationEmailCopy != customer.bookingConfirmationEmailCopy) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.vatNumber, customer.vatNumber)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.customerGuid, customer.customerGuid)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.invoiceType, customer.invoiceType)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.invoiceSchemaId, customer.invoiceSchemaId)) {
            return false;
        }
        if (this.countryId != customer.countryId) {
            return false;
        }
        if (this.emptyDriverSlotAvailable != customer.emptyDriverSlotAvailable) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.paymentMethodId, customer.paymentMethodId)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.invoiceEmail, customer.invoiceEmail)) {
            return false;
        }
        return true;
    }

}
