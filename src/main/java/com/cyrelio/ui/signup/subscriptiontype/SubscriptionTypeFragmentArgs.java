/*
 * Carries the organization and account type given to the subscription-type step of sign-up and
 * rebuilds them from a Bundle. fromBundle reads organization first and accountType second,
 * requires each to be present and non-null, and throws on the first failure. Both fields are
 * compared by reference in equals and both feed hashCode, so an instance returned by fromBundle
 * holds two non-null values.
 */
package com.cyrelio.ui.signup.subscriptiontype;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.signup.AccountType;

import java.io.Serializable;

public final class SubscriptionTypeFragmentArgs implements NavArgs {
    public final AccountType accountType;
    public final Organization organization;

    public SubscriptionTypeFragmentArgs(Organization organization, AccountType accountType) {
        this.organization = organization;
        this.accountType = accountType;
    }

    public String toString() {
        return c_2.e("SubscriptionTypeFragmentArgs(organization=").append(this.organization).append(", accountType=").append(this.accountType).append(')').toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionTypeFragmentArgs)) {
            return false;
        }
        SubscriptionTypeFragmentArgs subscriptionTypeFragmentArgs = (SubscriptionTypeFragmentArgs) obj;
        // Both fields use reference equality: two args match only when they hold the same
        // Organization and the same AccountType instances.
        if (this.organization != subscriptionTypeFragmentArgs.organization) {
            return false;
        }
        return this.accountType == subscriptionTypeFragmentArgs.accountType;
    }

    public int hashCode() {
        // The result is accountType's hash plus 31 times organization's. For example, 5 and 2 give
        // 5 + 62 = 67. Either field being null throws NullPointerException.
        return this.accountType.hashCode() + (this.organization.hashCode() * 31);
    }

    public static final SubscriptionTypeFragmentArgs fromBundle(Bundle bundle) {
        Organization organization;
        AccountType accountType;
        // organization is fully validated before accountType is looked at, so a Bundle missing
        // both keys reports organization.
        if (BundleArgChecker.hasArgument(bundle, "bundle", SubscriptionTypeFragmentArgs.class, "organization")) {
            if (Parcelable.class.isAssignableFrom(Organization.class) || Serializable.class.isAssignableFrom(Organization.class)) {
                organization = (Organization) bundle.get("organization");
                if (organization == null) {
                    throw new IllegalArgumentException("Argument \"organization\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(u_2.a(Organization.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"organization\" is missing and does not have an android:defaultValue");
        }
        // Unlike organization, the accountType key is tested with Bundle.containsKey directly.
        if (bundle.containsKey("accountType")) {
            if (Parcelable.class.isAssignableFrom(AccountType.class) || Serializable.class.isAssignableFrom(AccountType.class)) {
                // A value of another type stored under this key makes the cast throw
                // ClassCastException instead of either message below.
                accountType = (AccountType) bundle.get("accountType");
                if (accountType == null) {
                    throw new IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(u_2.a(AccountType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"accountType\" is missing and does not have an android:defaultValue");
        }
        return new SubscriptionTypeFragmentArgs(organization, accountType);
    }
}
