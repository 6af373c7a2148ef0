/*
 * Parcelable value object holding what the payment screen needs: an optional customer id, the
 * organization, subscription and card types, and the holder's first name, optional last name
 * prefix and last name. The constructor rejects null for every field except customerId and
 * lastNamePrefix. writeToParcel and the nested Creator must handle fields in exactly the same
 * order. equals, hashCode and toString cover all seven fields.
 */
package com.cyrelio.ui.signup.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.m_2;
import androidx.camera.camera2.internal.u_2;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.signup.CardType;
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType;

public final class PaymentDetails implements Parcelable {
    public final Integer customerId;
    public final Organization organization;
    public final SignUpSubscriptionType subscriptionType;
    public final CardType cardType;
    public final String firstName;
    public final String lastNamePrefix;
    public final String lastName;

    /**
     * The Android Parcelable machinery looks up this static field by name to rebuild instances.
     */
    public static final Parcelable.Creator<PaymentDetails> CREATOR = new Creator();

    public PaymentDetails(Integer customerId, Organization organization, SignUpSubscriptionType subscriptionType, CardType cardType, String firstName, String lastNamePrefix, String lastName) {

        AppUtils.checkParameterIsNotNull(organization, "organization");
        AppUtils.checkParameterIsNotNull(subscriptionType, "subscriptionType");
        AppUtils.checkParameterIsNotNull(cardType, "cardType");
        AppUtils.checkParameterIsNotNull(firstName, "firstName");
        AppUtils.checkParameterIsNotNull(lastName, "lastName");

        this.customerId = customerId;
        this.organization = organization;
        this.subscriptionType = subscriptionType;
        this.cardType = cardType;
        this.firstName = firstName;
        this.lastNamePrefix = lastNamePrefix;
        this.lastName = lastName;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final int hashCode() {
        Integer customerId = this.customerId;
        // Fields fold in declaration order with multiplier 31. The two nullable fields, customerId
        // and lastNamePrefix, add 0 when null.
        int result = (customerId == null ? 0 : customerId.hashCode()) * 31;
        result = (result + this.organization.hashCode()) * 31;
        result = (result + this.subscriptionType.hashCode()) * 31;
        result = (result + this.cardType.hashCode()) * 31;
        result = m_2.b(this.firstName, result, 31);
        String lastNamePrefix = this.lastNamePrefix;
        result = (result + (lastNamePrefix == null ? 0 : lastNamePrefix.hashCode())) * 31;
        result += this.lastName.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return u_2.d(android.support.v4.media.c_2.e("PaymentDetails(customerId=").append(this.customerId)
                .append(", organization=").append(this.organization).append(", subscriptionType=")
                .append(this.subscriptionType).append(", cardType=").append(this.cardType).append(", firstName=")
                .append(this.firstName).append(", lastNamePrefix=").append(this.lastNamePrefix)
                .append(", lastName="), this.lastName, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentDetails)) {
            return false;
        } else {
            PaymentDetails that = (PaymentDetails) other;
            if (!AppUtils.objectsEqual(this.customerId, that.customerId)) {
                return false;
            } else if (this.organization != that.organization) {
                return false;
            } else if (!AppUtils.objectsEqual(this.subscriptionType, that.subscriptionType)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.cardType, that.cardType)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.firstName, that.firstName)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.lastNamePrefix, that.lastNamePrefix)) {
                return false;
            } else {
                return AppUtils.objectsEqual(this.lastName, that.lastName);
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        // A null customer id is written as 0; otherwise a 1 marker precedes the value.
        int value = 0;
        Integer customerId = this.customerId;
        if (customerId != null) {
            out.writeInt(1);
            value = customerId;
        }

        out.writeInt(value);
        // Organization is written by constant name and restored through Organization.valueOf.
        // Renaming a constant therefore makes reading a parcel that holds the old name throw
        // IllegalArgumentException.
        out.writeString(this.organization.name());
        out.writeParcelable(this.subscriptionType, flags);
        out.writeParcelable(this.cardType, flags);
        // The three strings go in the order firstName, lastNamePrefix, lastName, and the Creator
        // reads them back by position. Reordering either side silently swaps the names.
        out.writeString(this.firstName);
        out.writeString(this.lastNamePrefix);
        out.writeString(this.lastName);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            AppUtils.checkParameterIsNotNull(in, "parcel");
            // Java evaluates these arguments left to right, which lines the reads up with the
            // writes. Example: customerId 42 is written as 1 then 42, so the first readInt gives 1
            // and the second gives 42. A null customerId is written as a single 0, so the next
            // read is the organization name.
            return new PaymentDetails(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), Organization.valueOf(in.readString()), (SignUpSubscriptionType) in.readParcelable(PaymentDetails.class.getClassLoader()), (CardType) in.readParcelable(PaymentDetails.class.getClassLoader()), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PaymentDetails[size];
        }
    }
}
