/*
 * Holds per-hour and per-km prices, three optional flat deals and a description as a mutable
 * Parcelable. An absent deal is null. writeToParcel marks each deal with an int flag, and
 * SubscriptionPricesCreator checks that flag before reading a double, so the two must agree on
 * order and on what the flag means. All fields are public and non-final, so equals and hashCode
 * reflect current values and change if any field is reassigned.
 */
package com.cyrelio.sharedmodels.signup;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;

import app.util5.AppUtils;

public final class SubscriptionPrices implements Parcelable {
    public String subscriptionPricesId;
    public double pricePerHour;
    public double pricePerKm;
    /**
     * The deals are boxed so that null can mean the deal is absent; the two rates above are
     * primitives and are always present.
     */
    public Double dayDeal;
    public Double twoDayDeal;
    public Double weekDeal;
    public String subscriptionDescription;

    public SubscriptionPrices(String subscriptionPricesId, double pricePerHour, double pricePerKm, Double dayDeal, Double twoDayDeal, Double weekDeal, String subscriptionDescription) {
        AppUtils.checkParameterIsNotNull(subscriptionPricesId, "id");
        AppUtils.checkParameterIsNotNull(subscriptionDescription, "description");
        this.subscriptionPricesId = subscriptionPricesId;
        this.pricePerHour = pricePerHour;
        this.pricePerKm = pricePerKm;
        this.dayDeal = dayDeal;
        this.twoDayDeal = twoDayDeal;
        this.weekDeal = weekDeal;
        this.subscriptionDescription = subscriptionDescription;
    }

    /**
     * Only the two-day deal is tested; the day and week deals have no matching check here.
     */
    public final boolean hasTwoDayDeal() {
        return this.twoDayDeal != null;
    }

    public String toString() {
        StringBuilder builder = c_2.e("SubscriptionPrices(id=");
        builder.append(this.subscriptionPricesId);
        builder.append(", pricePerHour=");
        builder.append(this.pricePerHour);
        builder.append(", pricePerKm=");
        builder.append(this.pricePerKm);
        builder.append(", dayDeal=");
        builder.append(this.dayDeal);
        builder.append(", twoDayDeal=");
        builder.append(this.twoDayDeal);
        builder.append(", weekDeal=");
        builder.append(this.weekDeal);
        builder.append(", description=");
        return u_2.d(builder, this.subscriptionDescription, ')');
    }

    public int hashCode() {
        int result = this.subscriptionPricesId.hashCode();
        long pricePerHour = Double.doubleToLongBits(this.pricePerHour);
        // Each double contributes the XOR of the high and low halves of its bit pattern; for
        // example 2.0, with bits 0x4000000000000000, contributes 0x40000000.
        result = (int)(pricePerHour ^ pricePerHour >>> 32) + result * 31;
        long pricePerKm = Double.doubleToLongBits(this.pricePerKm);
        // A nullable deal adds 0 when absent, so a null deal and a deal whose Double hash is 0,
        // such as 0.0, contribute the same amount.
        result = ((result * 31 + (int)(pricePerKm ^ pricePerKm >>> 32)) * 31 + (this.dayDeal != null ? this.dayDeal.hashCode() : 0)) * 31;
        result = (result + (this.twoDayDeal != null ? this.twoDayDeal.hashCode() : 0)) * 31;
        result = (result + (this.weekDeal != null ? this.weekDeal.hashCode() : 0)) * 31;
        return this.subscriptionDescription.hashCode() + result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SubscriptionPrices)) {
            return false;
        } else {
            // Returns false at the first field that differs, checked in declaration order. The
            // class is final, so instanceof admits only SubscriptionPrices itself.
            SubscriptionPrices prices = (SubscriptionPrices) o;
            if (!AppUtils.objectsEqual(this.subscriptionPricesId, prices.subscriptionPricesId)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.pricePerHour, prices.pricePerHour)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.pricePerKm, prices.pricePerKm)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.dayDeal, prices.dayDeal)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.twoDayDeal, prices.twoDayDeal)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.weekDeal, prices.weekDeal)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.subscriptionDescription, prices.subscriptionDescription)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeString(this.subscriptionPricesId);
        out.writeDouble(this.pricePerHour);
        out.writeDouble(this.pricePerKm);
        // Each nullable deal is preceded by a flag: 0 for null, 1 when a value follows.
        Double deal = this.dayDeal;
        if (deal == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(deal);
        }

        deal = this.twoDayDeal;
        if (deal == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(deal);
        }

        deal = this.weekDeal;
        if (deal == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(deal);
        }

        // The description comes after the three flagged deals, so its position in the parcel
        // depends on how many deals were present.
        out.writeString(this.subscriptionDescription);
    }

    public static final class SubscriptionPricesCreator implements Creator {
        public SubscriptionPrices createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Each ternary reads the flag first and reads a double only when the flag is nonzero.
            // For example, dayDeal null, twoDayDeal 12.5 and weekDeal null arrive as int 0, int 1,
            // double 12.5, int 0, and a missed flag read would shift every later value.
            return new SubscriptionPrices(parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readInt() == 0 ? null : parcel.readDouble(), parcel.readInt() == 0 ? null : parcel.readDouble(), parcel.readInt() == 0 ? null : parcel.readDouble(), parcel.readString());
        }

        public SubscriptionPrices[] newArray(int size) {
            return new SubscriptionPrices[size];
        }
    }

    public static final Creator<SubscriptionPrices> CREATOR = new SubscriptionPricesCreator();
}
