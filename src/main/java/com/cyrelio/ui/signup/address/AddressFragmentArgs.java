/*
 * Rebuilds the address screen's navigation arguments (an organization, an account type and a
 * physical address) from a Bundle and gives them value semantics. fromBundle checks the keys in a
 * fixed order (organization, then accountType, then address) and throws on the first check that
 * fails, so the error names the earliest absent key. Organization and accountType must also be
 * non-null, while address may be null. equals, hashCode and toString cover the same three fields,
 * so instances built from equal bundles compare equal.
 */
package com.cyrelio.ui.signup.address;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.registration.PhysicalAddress;
import com.cyrelio.sharedmodels.signup.AccountType;

import java.io.Serializable;

import args.BundleArgChecker;

public final class AddressFragmentArgs implements NavArgs {
    public final Organization organization;
    public final AccountType accountType;
    public final PhysicalAddress address;

    /**
     * Example: a bundle holding only a non-null organization passes the first check and then
     * throws the accountType message, so address is never reached. A value of the wrong type under
     * one of these keys fails at its cast with ClassCastException rather than with one of these
     * messages.
     */
    public static final AddressFragmentArgs fromBundle(Bundle bundle) {

        if (BundleArgChecker.containsArgument(bundle, "bundle", AddressFragmentArgs.class, "organization")) {
            // The interface test runs on fixed classes, so it gives the same answer on every call.
            // It can only throw if Organization implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(Organization.class) && !Serializable.class.isAssignableFrom(Organization.class)) {
                throw new UnsupportedOperationException((u_2.a(Organization.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum.")));
            } else {
                Organization organization = (Organization) bundle.get("organization");
                if (organization == null) {
                    throw new IllegalArgumentException("Argument \"organization\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("accountType")) {
                    if (!Parcelable.class.isAssignableFrom(AccountType.class) && !Serializable.class.isAssignableFrom(AccountType.class)) {
                        throw new UnsupportedOperationException(u_2.a(AccountType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    } else {
                        AccountType accountType = (AccountType) bundle.get("accountType");
                        if (accountType == null) {
                            throw new IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.");
                        } else if (bundle.containsKey("address")) {
                            if (!Parcelable.class.isAssignableFrom(PhysicalAddress.class) && !Serializable.class.isAssignableFrom(PhysicalAddress.class)) {
                                throw new UnsupportedOperationException(u_2.a(PhysicalAddress.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                            } else {
                                // Unlike the other two keys, a present key holding null is
                                // accepted here, so address is the only field that can end up
                                // null.
                                PhysicalAddress address = (PhysicalAddress) bundle.get("address");
                                return new AddressFragmentArgs(organization, accountType, address);
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"accountType\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"organization\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        return c_2.e("AddressFragmentArgs(organization=").append(this.organization).append(", accountType=")
                .append(this.accountType).append(", address=").append(this.address).append(')').toString();
    }

    public AddressFragmentArgs(Organization organization, AccountType accountType, PhysicalAddress address) {
        this.organization = organization;
        this.accountType = accountType;
        this.address = address;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof AddressFragmentArgs) {
            AddressFragmentArgs that = (AddressFragmentArgs) other;
            // Organization and account type are compared by reference. The address may be null on
            // either side and goes through AppUtils.objectsEqual instead.
            if (this.organization != that.organization) {
                return false;
            } else if (this.accountType != that.accountType) {
                return false;
            } else if (!AppUtils.objectsEqual(this.address, that.address)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31. Organization and
        // accountType are dereferenced without a null check, which holds for instances from
        // fromBundle, and a null address contributes 0.
        int result = this.organization.hashCode();
        result = result * 31 + this.accountType.hashCode();
        PhysicalAddress address = this.address;
        result = result * 31 + (address == null ? 0 : address.hashCode());
        return result;
    }
}
