/*
 * Navigation directions that carry an Organization and an AccountType to the destination reached
 * by the toSelectSubscriptionType action. getArguments packs both values into a Bundle under the
 * keys "organization" and "accountType", which the destination reads back by those names. equals,
 * hashCode and toString let two directions be compared and logged by their two arguments.
 */
package com.cyrelio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.signup.AccountType;

import java.io.Serializable;

public final class ToSelectSubscriptionTypeAction implements NavDirections {
    /**
     * Set once in the constructor to the fixed navigation action id, so every instance reports the
     * same action.
     */
    public final int actionId;

    public final Organization organization;

    public final AccountType accountType;

    public ToSelectSubscriptionTypeAction(Organization organization, AccountType accountType) {
        this.organization = organization;
        this.accountType = accountType;
        this.actionId = R.id.toSelectSubscriptionType;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The branch depends on the declared classes, not on the instance, so the same branch is
        // taken on every call. Parcelable is tried before Serializable, and a type that is neither
        // makes every call throw.
        if (Parcelable.class.isAssignableFrom(Organization.class)) {
            result.putParcelable("organization", (Parcelable) (Object) this.organization);
        } else if (Serializable.class.isAssignableFrom(Organization.class)) {
            result.putSerializable("organization", this.organization);
        } else {
            throw new UnsupportedOperationException(Organization.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (Parcelable.class.isAssignableFrom(AccountType.class)) {
            result.putParcelable("accountType", (Parcelable) (Object) this.accountType);
        } else if (Serializable.class.isAssignableFrom(AccountType.class)) {
            result.putSerializable("accountType", this.accountType);
        } else {
            throw new UnsupportedOperationException(AccountType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToSelectSubscriptionTypeAction)) {
            return false;
        }
        ToSelectSubscriptionTypeAction action = (ToSelectSubscriptionTypeAction) obj;
        // Both fields are compared with ==, so the two actions are equal only when they hold the
        // very same Organization and AccountType instances.
        return this.organization == action.organization && this.accountType == action.accountType;
    }

    public int hashCode() {
        // Standard 31-multiplier combination; for example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.organization.hashCode() * 31) + this.accountType.hashCode();
    }

    public String toString() {
        return "ToSelectSubscriptionType(organization=" + this.organization + ", accountType=" + this.accountType + ')';
    }
}
