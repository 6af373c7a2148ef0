/*
 * Navigation direction toward R.id.toPersonalDetails that carries an organization and optional
 * personal details. getArguments stores them in a Bundle under "organization" and
 * "personalDetails". Equality and hashing cover both fields, and the personal details may be null.
 */
package com.cyrelio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.registration.PersonalDetails;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToPersonalDetailsAction implements NavDirections {
    public final Organization organization;
    public final PersonalDetails personalDetails;
    public final int actionId;

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so callers cannot change this object through it.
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

        if (Parcelable.class.isAssignableFrom(PersonalDetails.class)) {
            bundle.putParcelable("personalDetails", this.personalDetails);
        } else {
            if (!Serializable.class.isAssignableFrom(PersonalDetails.class)) {
                throw new UnsupportedOperationException(u_2.a(PersonalDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("personalDetails", (Serializable) (Object) this.personalDetails);
        }

        return bundle;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToPersonalDetails(organization=").append(this.organization)
                .append(", personalDetails=").append(this.personalDetails)
                .append(')').toString();
    }

    @Override
    public int hashCode() {
        // Throws if organization is null; null personal details add 0. For an organization hash of
        // 3 and a details hash of 5, the result is 3*31 + 5 = 98.
        int organizationHash = this.organization.hashCode() * 31;
        PersonalDetails details = this.personalDetails;
        return organizationHash + (details == null ? 0 : details.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToPersonalDetailsAction) {
                ToPersonalDetailsAction other = (ToPersonalDetailsAction) o;
                // The organization matches only by reference; personal details are compared
                // through AppUtils.objectsEqual.
                if (this.organization == other.organization && AppUtils.objectsEqual(this.personalDetails, other.personalDetails)) {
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
    public ToPersonalDetailsAction(Organization organization, PersonalDetails personalDetails) {
        this.organization = organization;
        this.personalDetails = personalDetails;
        this.actionId = R.id.toPersonalDetails;
    }
}
