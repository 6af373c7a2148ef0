/*
 * Records which operations a booking allows: cancelling, cancelling without cost, a cancellation
 * fee, a cancelFreeUntil value, ending, and a time discount. It is a Parcelable value with final
 * fields, and equals and hashCode cover all six fields in the same order. writeToParcel and
 * AllowedOperationsCreator must write and read the fields in one order, with a 0/1 presence marker
 * before each of the nullable cancelFee and cancelFreeUntil. timeDiscount is hashed and written
 * without a check, so it must be non-null.
 */
package com.cyrelio.sharedmodels.booking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AllowedOperations implements Parcelable {

    public final boolean canCancel;
    public final boolean canCancelWithoutCost;
    public final CancelFee cancelFee;
    /**
     * This is a boxed Long so that absence can be represented; null is sent as a lone 0 marker and
     * is compared with Objects.equals.
     */
    public final Long cancelFreeUntil;
    public final boolean end;
    public final TimeDiscount timeDiscount;
    public static final Creator<AllowedOperations> CREATOR = new AllowedOperationsCreator();

    public AllowedOperations(boolean canCancel, boolean canCancelWithoutCost, CancelFee cancelFee, Long cancelFreeUntil, boolean end, TimeDiscount timeDiscount) {
        this.canCancel = canCancel;
        this.canCancelWithoutCost = canCancelWithoutCost;
        this.cancelFee = cancelFee;
        this.cancelFreeUntil = cancelFreeUntil;
        this.end = end;
        this.timeDiscount = timeDiscount;
    }

    @Override
    public final String toString() {
        return "AllowedOperations(canCancel=" + this.canCancel + ", canCancelWithoutCost=" + this.canCancelWithoutCost + ", cancelFee=" + this.cancelFee + ", cancelFreeUntil=" + this.cancelFreeUntil + ", end=" + this.end + ", timeDiscount=" + this.timeDiscount + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AllowedOperations)) {
            return false;
        } else {
            AllowedOperations operations = (AllowedOperations) other;
            if (this.canCancel != operations.canCancel) {
                return false;
            } else if (this.canCancelWithoutCost != operations.canCancelWithoutCost) {
                return false;
            } else if (!Objects.equals(this.cancelFee, operations.cancelFee)) {
                return false;
            } else if (!Objects.equals(this.cancelFreeUntil, operations.cancelFreeUntil)) {
                return false;
            } else if (this.end != operations.end) {
                return false;
            } else if (!Objects.equals(this.timeDiscount, operations.timeDiscount)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int canCancel = this.canCancel ? 1 : 0;
        // Each field is folded in as result = (result + hash) * 31, with booleans counted as 1 or
        // 0 and nulls as 0. For canCancel true and canCancelWithoutCost false, the first two steps
        // give 31 and then 961.
        int result = canCancel * 31;
        int canCancelWithoutCost = this.canCancelWithoutCost ? 1 : 0;
        result = (result + canCancelWithoutCost) * 31;
        int fieldHash;
        if (this.cancelFee != null) {
            fieldHash = this.cancelFee.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        // Resetting to 0 makes a null cancelFreeUntil add 0 instead of reusing cancelFee's hash.
        fieldHash = 0;
        if (this.cancelFreeUntil != null) {
            fieldHash = this.cancelFreeUntil.hashCode();
        }

        result = (result + fieldHash) * 31;
        int end = this.end ? 1 : 0;
        result = (result + end) * 31;
        return result + this.timeDiscount.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Booleans travel as int 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(this.canCancel ? 1 : 0);
        out.writeInt(this.canCancelWithoutCost ? 1 : 0);
        // The marker tells the reader whether a CancelFee follows; without it, a missing fee could
        // not be told apart from the next field.
        if (this.cancelFee == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.cancelFee.writeToParcel(out, flags);
        }

        if (this.cancelFreeUntil == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.cancelFreeUntil);
        }

        out.writeInt(this.end ? 1 : 0);
        // There is no marker here: the reader always parses a TimeDiscount at this point, last,
        // after the end flag.
        this.timeDiscount.writeToParcel(out, flags);
    }

    public static final class AllowedOperationsCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel's order exactly, since a Parcel is read by position
            // and has no field names.
            boolean canCancel = parcel.readInt() != 0;
            boolean canCancelWithoutCost = parcel.readInt() != 0;
            CancelFee cancelFee;
            if (parcel.readInt() == 0) {
                cancelFee = null;
            } else {
                cancelFee = CancelFee.CREATOR.createFromParcel(parcel);
            }

            Long cancelFreeUntil;
            if (parcel.readInt() == 0) {
                cancelFreeUntil = null;
            } else {
                cancelFreeUntil = parcel.readLong();
            }

            // Java evaluates arguments left to right, so the end flag is read before the
            // TimeDiscount fields, matching the write order.
            return new AllowedOperations(canCancel, canCancelWithoutCost, cancelFee, cancelFreeUntil, parcel.readInt() != 0, TimeDiscount.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new AllowedOperations[size];
        }

    }

}
