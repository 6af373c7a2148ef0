/*
 * Describes the navigation step to the voucher confirmation destination, with the fixed action id
 * R.id.toVoucherConfirmation and a non-null Voucher under the Bundle key "voucher". getArguments
 * stores the voucher as a Parcelable when Voucher implements Parcelable, and otherwise as a
 * Serializable. If it is neither, getArguments throws UnsupportedOperationException.
 * VoucherConfirmationFragmentArgs.fromBundle reads the same key on the receiving side. Equality
 * and hashing use only the voucher.
 */
package com.cyrelio.ui.account.vouchers.addVoucher;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import app.util5.AppUtils;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.voucher.Voucher;

import java.io.Serializable;

public final class ToVoucherConfirmationAction implements NavDirections {
    public final int actionId;
    public final Voucher voucher;

    public ToVoucherConfirmationAction(Voucher voucher) {
        AppUtils.checkParameterIsNotNull(voucher, "voucher");
        this.voucher = voucher;
        this.actionId = R.id.toVoucherConfirmation;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first, so a type that implements both interfaces is stored as a
        // Parcelable. The test is on the class, so it resolves the same way for every instance.
        if (Parcelable.class.isAssignableFrom(Voucher.class)) {
            bundle.putParcelable("voucher", this.voucher);
        } else if (Serializable.class.isAssignableFrom(Voucher.class)) {
            bundle.putSerializable("voucher", (Serializable) (Object) this.voucher);
        } else {
            throw new UnsupportedOperationException(u_2.a(Voucher.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("ToVoucherConfirmation(voucher=");
        sb.append(this.voucher);
        sb.append(')');
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToVoucherConfirmationAction) || !AppUtils.objectsEqual(this.voucher, ((ToVoucherConfirmationAction) obj).voucher)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.voucher.hashCode();
    }
}
