/*
 * Holds a cancellation fee as an integer amount and a text, as a Parcelable value with final
 * fields. Equality and hash code combine both fields, treating two null texts as equal and hashing
 * a null text as 0. A parcel carries the amount and then the text, which CancelFeeCreator reads
 * back in that order.
 */
package com.cyrelio.sharedmodels.booking;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;

import java.util.Objects;

public final class CancelFee implements Parcelable {

    public final int amount;
    public final String text;

    public static final Creator<CancelFee> CREATOR = new CancelFeeCreator();

    public CancelFee(int amount, String text) {
        this.amount = amount;
        this.text = text;
    }

    @Override
    public final String toString() {
        return u_2.d(c_2.e("CancelFee(amount=").append(this.amount).append(", text="), this.text, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CancelFee)) {
            return false;
        } else {
            CancelFee fee = (CancelFee) other;
            if (this.amount != fee.amount) {
                return false;
            } else if (!Objects.equals(this.text, fee.text)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // An amount of 5 with a null text hashes to 155; a non-null text adds its String hash.
        return this.amount * 31 + (this.text == null ? 0 : this.text.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.amount);
        out.writeString(this.text);
    }

    public static final class CancelFeeCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so readInt runs before readString, matching
            // the write order.
            return new CancelFee(parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new CancelFee[size];
        }
    }
}
