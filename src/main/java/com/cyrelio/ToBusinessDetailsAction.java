/*
 * Navigation direction toward R.id.toBusinessDetails that carries an organization and optional
 * company details. getArguments stores them in a Bundle under "organization" and "companyDetails".
 * Equality and hashing cover both fields, and the company details may be null.
 */
package com.cyrelio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavDirections;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.registration.CompanyDetails;

import java.io.Serializable;

import app.util5.AppUtils;

public final class ToBusinessDetailsAction implements NavDirections {
    public final Organization organization;
    public final CompanyDetails companyDetails;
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

        if (Parcelable.class.isAssignableFrom(CompanyDetails.class)) {
            bundle.putParcelable("companyDetails", this.companyDetails);
        } else {
            if (!Serializable.class.isAssignableFrom(CompanyDetails.class)) {
                throw new UnsupportedOperationException(u_2.a(CompanyDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("companyDetails", (Serializable) (Object) this.companyDetails);
        }

        return bundle;
    }

    @Override
    public String toString() {
        return android.support.v4.media.c_2.e("ToBusinessDetails(organization=").append(this.organization)
                .append(", companyDetails=").append(this.companyDetails)
                .append(')').toString();
    }

    @Override
    public int hashCode() {
        // Throws if organization is null; null company details add 0. For an organization hash of
        // 2 and no details, the result is 2*31 + 0 = 62.
        int organizationHash = this.organization.hashCode() * 31;
        CompanyDetails details = this.companyDetails;
        return organizationHash + (details == null ? 0 : details.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ToBusinessDetailsAction) {
                ToBusinessDetailsAction other = (ToBusinessDetailsAction) o;
                // The organization matches only by reference; company details are compared through
                // AppUtils.objectsEqual.
                if (this.organization == other.organization && AppUtils.objectsEqual(this.companyDetails, other.companyDetails)) {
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
    public ToBusinessDetailsAction(Organization organization, CompanyDetails companyDetails) {
        this.organization = organization;
        this.companyDetails = companyDetails;
        this.actionId = R.id.toBusinessDetails;
    }
}
