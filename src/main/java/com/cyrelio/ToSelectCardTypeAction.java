/*
 * Navigation direction toward R.id.toSelectCardType that carries an organization and a sign-up
 * subscription type. They are stored in a Bundle under "organization" and "subscriptionType". Both
 * fields take part in equals and hashCode, and neither may be null when hashing.
 */
package com.cyrelio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToSelectCardTypeAction implements NavDirections {
    public final Organization organization;
    public final SignUpSubscriptionType subscriptionType;
    public final int actionId;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Storage is chosen from the declared class rather than from the value. Each type
        // therefore always goes in as parcelable, always as serializable, or always throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Organization.class)) {
            bundle.putParcelable("organization", (Parcelable) (Object) this.organization);
        } else {
            if (!Serializable.class.isAssignableFrom(Organization.class)) {
                throw new UnsupportedOperationException(u_2.a(Organization.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("organization", this.organization);
        }

        if (Parcelable.class.isAssignableFrom(SignUpSubscriptionType.class)) {
            bundle.putParcelable("subscriptionType", this.subscriptionType);
        } else {
            if (!Serializable.class.isAssignableFrom(SignUpSubscriptionType.class)) {
                throw new UnsupportedOperationException(u_2.a(SignUpSubscriptionType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("subscriptionType", (Serializable) (Object) this.subscriptionType);
        }

        return bundle;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToSelectCardType(organization=").append(this.organization)
                .append(", subscriptionType=").append(this.subscriptionType)
                .append(')').toString();
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null or this throws. For hashes 4 and 7, the result is 4*31 + 7
        // = 131.
        int organizationHash = this.organization.hashCode() * 31;
        return this.subscriptionType.hashCode() + organizationHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToSelectCardTypeAction) {
                ToSelectCardTypeAction other = (ToSelectCardTypeAction) o;
                // The organization matches by reference and the subscription type through
                // AppUtils.objectsEqual, so two distinct but equal organization objects make the
                // instances unequal.
                if (this.organization == other.organization && AppUtils.objectsEqual(this.subscriptionType, other.subscriptionType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Neither argument is checked for null, and the action id is fixed, so only the two fields
     * tell instances apart.
     */
    public ToSelectCardTypeAction(Organization organization, SignUpSubscriptionType subscriptionType) {
        this.organization = organization;
        this.subscriptionType = subscriptionType;
        this.actionId = R.id.toSelectCardType;
    }
}
