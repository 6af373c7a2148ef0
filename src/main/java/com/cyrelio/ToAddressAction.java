/*
 * Navigation direction toward R.id.toAddress that carries an organization, an account type and an
 * optional physical address. getArguments packs the three values into a Bundle under their field
 * names, choosing parcelable or serializable storage by each type. equals and hashCode give value
 * semantics over the same three fields.
 */
package com.cyrelio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.registration.PhysicalAddress;
import com.cyrelio.sharedmodels.signup.AccountType;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToAddressAction implements NavDirections {
    public final Organization organization;
    public final AccountType accountType;
    public final PhysicalAddress address;
    public final int actionId;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check runs on the class, not on the value, so the branch depends only on the type. A
        // type that is neither Parcelable nor Serializable makes every call throw
        // UnsupportedOperationException. A null field is still put under its key.
        if (Parcelable.class.isAssignableFrom(Organization.class)) {
            bundle.putParcelable("organization", (Parcelable) (Object) this.organization);
        } else {
            if (!Serializable.class.isAssignableFrom(Organization.class)) {
                throw new UnsupportedOperationException(u_2.a(Organization.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("organization", this.organization);
        }

        if (Parcelable.class.isAssignableFrom(AccountType.class)) {
            bundle.putParcelable("accountType", (Parcelable) (Object) this.accountType);
        } else {
            if (!Serializable.class.isAssignableFrom(AccountType.class)) {
                throw new UnsupportedOperationException(u_2.a(AccountType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("accountType", this.accountType);
        }

        if (Parcelable.class.isAssignableFrom(PhysicalAddress.class)) {
            bundle.putParcelable("address", this.address);
        } else {
            if (!Serializable.class.isAssignableFrom(PhysicalAddress.class)) {
                throw new UnsupportedOperationException(u_2.a(PhysicalAddress.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("address", (Serializable) (Object) this.address);
        }

        return bundle;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToAddress(organization=").append(this.organization)
                .append(", accountType=").append(this.accountType)
                .append(", address=").append(this.address)
                .append(')').toString();
    }

    @Override
    public int hashCode() {
        // Organization and account type must be non-null here or this throws; only the address may
        // be null, and it then counts as 0. For hashes 1 and 2 and a null address: (2 + 1*31) * 31
        // + 0 = 1023.
        int organizationHash = this.organization.hashCode() * 31;
        int combined = (this.accountType.hashCode() + organizationHash) * 31;
        PhysicalAddress address = this.address;
        return combined + (address == null ? 0 : address.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToAddressAction) {
                ToAddressAction other = (ToAddressAction) o;
                // Organization and account type are compared by reference, so equal values must be
                // the very same instance to match; the address goes through AppUtils.objectsEqual.
                if (this.organization == other.organization
                    && this.accountType == other.accountType
                    && AppUtils.objectsEqual(this.address, other.address)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * No argument is checked for null, so a null organization or account type only fails once
     * hashCode is called.
     */
    public ToAddressAction(Organization organization, AccountType accountType, PhysicalAddress address) {
        this.organization = organization;
        this.accountType = accountType;
        this.address = address;
        this.actionId = R.id.toAddress;
    }
}
