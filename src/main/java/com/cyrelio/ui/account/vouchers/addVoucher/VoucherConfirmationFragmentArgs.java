/*
 * Rebuilds the voucher argument of the confirmation destination from the Bundle that
 * ToVoucherConfirmationAction writes under the key "voucher". fromBundle throws
 * IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException when Voucher is neither Parcelable nor Serializable. So any
 * instance it returns holds a non-null voucher. equals and hashCode depend only on that voucher.
 */
package com.cyrelio.ui.account.vouchers.addVoucher;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.voucher.Voucher;

import java.io.Serializable;

public final class VoucherConfirmationFragmentArgs implements NavArgs {
    public final Voucher voucher;

    public static final VoucherConfirmationFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleArgChecker.hasArgument(bundle, "bundle", VoucherConfirmationFragmentArgs.class, "voucher")) {
            throw new IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(Voucher.class) || Serializable.class.isAssignableFrom(Voucher.class)) {
            // bundle.get returns whichever form the sender stored, Parcelable or Serializable, so
            // one untyped read covers both. A value of another type fails the cast with
            // ClassCastException.
            Voucher voucher = (Voucher) bundle.get("voucher");
            if (voucher != null) {
                return new VoucherConfirmationFragmentArgs(voucher);
            }
            throw new IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(u_2.a(Voucher.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("VoucherConfirmationFragmentArgs(voucher=");
        sb.append(this.voucher);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The constructor does no null check; the non-null rule is enforced only in fromBundle.
     */
    public VoucherConfirmationFragmentArgs(Voucher voucher) {
        this.voucher = voucher;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoucherConfirmationFragmentArgs) || !AppUtils.objectsEqual(this.voucher, ((VoucherConfirmationFragmentArgs) obj).voucher)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.voucher.hashCode();
    }
}
