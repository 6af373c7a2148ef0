/*
 * Represents one postal address as an immutable value of street, house number, house number
 * addition, postal code and city. The constructor passes the four Strings through
 * AppUtils.checkParameterIsNotNull and accepts a null Integer houseNumber. hashCode, equals and
 * toString walk the fields in constructor order, and Customer's hashCode calls this hashCode for
 * both of its addresses.
 */
package app.customer;

import androidx.activity.m_2;
import androidx.camera.camera2.internal.u_2;

import app.util5.AppUtils;

public final class CustomerAddressEntity {
    public final String city;
    public final String houseNumberAddition;
    /**
     * houseNumber is an Integer rather than an int and is the one field left out of the
     * constructor's checks.
     */
    public final Integer houseNumber;
    public final String postalCode;
    public final String street;

    public final int hashCode() {
        int houseNumberHash;
        // An Integer hashes to its own value, so houseNumber 12 contributes 12, and a null
        // houseNumber contributes 0, the same as 0 would. It is added to street's hash times 31,
        // and the sum times 31 is passed on with houseNumberAddition and then postalCode to m_2.b.
        int streetHash = this.street.hashCode() * 31;
        Integer houseNumber = this.houseNumber;
        if (houseNumber != null) {
            houseNumberHash = houseNumber.hashCode();
        } else {
            houseNumberHash = 0;
        }
        int partial = m_2.b(this.postalCode, m_2.b(this.houseNumberAddition, (streetHash + houseNumberHash) * 31, 31), 31);
        // city is added last, with no further multiply.
        return this.city.hashCode() + partial;
    }

    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("CustomerAddressEntity(street=");
        sb.append(this.street);
        sb.append(", houseNumber=");
        sb.append(this.houseNumber);
        sb.append(", houseNumberAddition=");
        sb.append(this.houseNumberAddition);
        sb.append(", postalCode=");
        sb.append(this.postalCode);
        sb.append(", city=");
        // The final city value and ')' are handed to u_2.d, whose result is returned.
        return u_2.d(sb, this.city, ')');
    }

    public CustomerAddressEntity(String street, Integer houseNumber, String houseNumberAddition, String postalCode, String city) {
        AppUtils.checkParameterIsNotNull(street, "street");
        AppUtils.checkParameterIsNotNull(houseNumberAddition, "houseNumberAddition");
        AppUtils.checkParameterIsNotNull(postalCode, "postalCode");
        AppUtils.checkParameterIsNotNull(city, "city");
        this.street = street;
        this.houseNumber = houseNumber;
        this.houseNumberAddition = houseNumberAddition;
        this.postalCode = postalCode;
        this.city = city;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerAddressEntity)) {
            return false;
        }
        CustomerAddressEntity customerAddressEntity = (CustomerAddressEntity) obj;
        if (!AppUtils.objectsEqual(this.street, customerAddressEntity.street)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.houseNumber, customerAddressEntity.houseNumber)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.houseNumberAddition, customerAddressEntity.houseNumberAddition)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.postalCode, customerAddressEntity.postalCode)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.city, customerAddressEntity.city)) {
            return false;
        }
        return true;
    }

}
