/*
 * An immutable pair of card number and cardholder name that can travel through a Parcel, with
 * equality based on both fields. writeToParcel writes the long and then the string, and
 * SimpleCardCreator reads them back in that same order, so the two methods must change together.
 */
package com.cyrelio.ui.booking.createBooking.selectCard;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;

import app.util5.AppUtils;

public final class SimpleCard implements Parcelable {

    public static final Creator<SimpleCard> CREATOR = new SimpleCardCreator();

    public final long cardNumber;

    public final String userFullName;

    public SimpleCard(long cardNumber, String userFullName) {
        this.cardNumber = cardNumber;
        this.userFullName = userFullName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimpleCard)) return false;
        SimpleCard simpleCard = (SimpleCard)o;
        if (this.cardNumber != simpleCard.cardNumber) return false;
        if (!AppUtils.objectsEqual(this.userFullName, simpleCard.userFullName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        long number = this.cardNumber;
        String fullName = this.userFullName;
        // Folds the two halves of the long together with XOR, as Long.hashCode does, then adds the
        // name's hash; a null name adds 0. For example, cardNumber 5 with a null name gives 5 * 31
        // = 155.
        return (int) (number ^ number >>> 32) * 31 + (fullName != null ? fullName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return u_2.d(c_2.e("SimpleCard(number=").append(this.cardNumber).append(", userFullName="), this.userFullName, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        AppUtils.checkParameterIsNotNull(parcel, "out");
        parcel.writeLong(this.cardNumber);
        // The name may be null. Parcel.writeString accepts null, and readString in the creator
        // returns it as null.
        parcel.writeString(this.userFullName);
    }

    public static final class SimpleCardCreator
    implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            return new SimpleCard(parcel.readLong(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the Parcelable
            // machinery to fill in.
            return new SimpleCard[size];
        }
    }

}
