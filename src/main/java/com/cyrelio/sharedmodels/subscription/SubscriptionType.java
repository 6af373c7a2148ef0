/*
 * Describes one kind of subscription: its identifiers, its monthly fee, its maximum number of
 * drivers, an optional display name and a fixed-operator flag. Objects are immutable values with
 * field-by-field equality and hashing. They are sent through a Parcel as a flat sequence of
 * primitives and strings in constructor order.
 */
package com.cyrelio.sharedmodels.subscription;

import static app.util5.AppUtils.objectsEqual;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link SubscriptionType} represents a type of subscription.
 */
public final class SubscriptionType implements Parcelable {

    final public @NonNull String id;
    final public @NonNull String name;
    final public double monthlyFee;
    final public int maximumNumberOfDrivers;
    /**
     * The name to show, when the server gives one; the possible-subscription list sorts by it.
     */
    final public @Nullable String displayName;
    /**
     * A fixed-operator subscription sorts last in the possible-subscription list.
     */
    final public boolean fixedOperator;

    /**
     * The short form leaves displayName null and fixedOperator false.
     */
    public SubscriptionType(@NonNull String id, @NonNull String name, double monthlyFee, int maximumNumberOfDrivers) {
        this(id, name, monthlyFee, maximumNumberOfDrivers, null, false);
    }

    public SubscriptionType(@NonNull String id, @NonNull String name, double monthlyFee, int maximumNumberOfDrivers, @Nullable String displayName, boolean fixedOperator) {
        this.id = id;
        this.name = name;
        this.monthlyFee = monthlyFee;
        this.maximumNumberOfDrivers = maximumNumberOfDrivers;
        this.displayName = displayName;
        this.fixedOperator = fixedOperator;
    }

    // The screens' name for the monthly fee.
    public double getMonthlyPrice() {
        return monthlyFee;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SubscriptionType)) return false;
        SubscriptionType other = (SubscriptionType) obj;
        return objectsEqual(this.id, other.id)
            && objectsEqual(this.name, other.name)
            && objectsEqual(this.monthlyFee, other.monthlyFee)
            && this.maximumNumberOfDrivers == other.maximumNumberOfDrivers
            && objectsEqual(this.displayName, other.displayName)
            && this.fixedOperator == other.fixedOperator;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        // The fee is hashed through its raw bit pattern, the same pattern Double.equals compares,
        // so the hash agrees with equality on doubles.
        long temp = Double.doubleToLongBits(monthlyFee);
        // XOR-ing the high 32 bits into the low 32 bits folds the 64-bit value into an int.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + maximumNumberOfDrivers;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (fixedOperator ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "SubscriptionType(id=" + id + ", name=" + name + ", monthlyFee=" + monthlyFee + ", maximumNumberOfDrivers=" + maximumNumberOfDrivers + ", displayName=" + displayName + ", fixedOperator=" + fixedOperator + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The writes follow the constructor's parameter order, which is the order CREATOR reads
        // them back in. displayName may be null, and writeString carries that.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeDouble(this.monthlyFee);
        out.writeInt(this.maximumNumberOfDrivers);
        out.writeString(this.displayName);
        // The flag travels as 1 or 0, and CREATOR turns any non-zero int back into true.
        out.writeInt(this.fixedOperator ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubscriptionType> CREATOR = new Parcelable.Creator<SubscriptionType>() {
        @Override
        public SubscriptionType createFromParcel(@NonNull Parcel in) {
            return new SubscriptionType(in.readString(), in.readString(), in.readDouble(), in.readInt(), in.readString(), in.readInt() != 0);
        }

        @Override
        public SubscriptionType[] newArray(int size) {
            return new SubscriptionType[size];
        }
    };
}
