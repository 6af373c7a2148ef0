/*
 * Parcelable pair of a validation-result string and a euro amount held as a double. writeToParcel
 * writes the string and then the double, CREATOR reads them back in that order, and equals and
 * hashCode both cover the two fields.
 */
package com.cyrelio.sharedmodels.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import app.util5.AppUtils;

public final class Voucher implements Parcelable {
    public final String validationResult;
    public final double valueInEuros;

    public String toString() {
        return "Voucher(validationResult=" + validationResult + ", valueInEuros=" + valueInEuros + ')';
    }

    /**
     * Only the string is checked for null; the double is stored as given, including NaN or
     * negative values.
     */
    public Voucher(String validationResult, double van) {
        AppUtils.checkParameterIsNotNull(validationResult, "validationResult");

        this.validationResult = validationResult;
        this.valueInEuros = van;
    }

    public static final Parcelable.Creator<Voucher> CREATOR = new Parcelable.Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            return new Voucher(parcel.readString(), parcel.readDouble());
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeString(validationResult);
        out.writeDouble(valueInEuros);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Voucher)) {
            return false;
        } else {
            Voucher voucher = (Voucher) other;
            if (!AppUtils.objectsEqual(this.validationResult, voucher.validationResult)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.valueInEuros, voucher.valueInEuros)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Folds the double's 64-bit pattern into an int by XORing its high and low halves: for 1.0
        // the bits are 0x3FF0000000000000, giving 0x3FF00000 XOR 0 = 0x3FF00000.
        return (validationResult.hashCode() * 31) + ((int) (Double.doubleToLongBits(valueInEuros) ^ (Double.doubleToLongBits(valueInEuros) >>> 32)));
    }
}
