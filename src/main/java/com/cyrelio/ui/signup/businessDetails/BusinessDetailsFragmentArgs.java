/*
 * Rebuilds the business details screen's navigation arguments (an organization and company
 * details) from a Bundle. fromBundle requires the organization key with a non-null value. It then
 * requires the companyDetails key to be present but accepts null as its value, and throws
 * IllegalArgumentException naming the first key that fails. equals, hashCode and toString cover
 * both fields.
 */
package com.cyrelio.ui.signup.businessDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.registration.CompanyDetails;

import java.io.Serializable;

import args.BundleArgChecker;

public final class BusinessDetailsFragmentArgs implements NavArgs {
    public final Organization organization;
    public final CompanyDetails companyDetails;

    /**
     * Example: a bundle with organization set and no companyDetails key throws the companyDetails
     * message. A bundle with companyDetails mapped to null returns args whose companyDetails is
     * null.
     */
    public static final BusinessDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (BundleArgChecker.containsArgument(bundle, "bundle", BusinessDetailsFragmentArgs.class, "organization")) {
            // These class checks depend only on fixed types, so they throw only if the model class
            // implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(Organization.class) && !Serializable.class.isAssignableFrom(Organization.class)) {
                throw new UnsupportedOperationException(u_2.a(Organization.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                Organization organization = (Organization) bundle.get("organization");
                if (organization == null) {
                    throw new IllegalArgumentException("Argument \"organization\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("companyDetails")) {
                    if (!Parcelable.class.isAssignableFrom(CompanyDetails.class) && !Serializable.class.isAssignableFrom(CompanyDetails.class)) {
                        throw new UnsupportedOperationException(u_2.a(CompanyDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    } else {
                        CompanyDetails companyDetails = (CompanyDetails) bundle.get("companyDetails");
                        return new BusinessDetailsFragmentArgs(organization, companyDetails);
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"companyDetails\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"organization\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        return android.support.v4.media.c_2.e("BusinessDetailsFragmentArgs(organization=").append(this.organization)
                .append(", companyDetails=").append(this.companyDetails).append(')').toString();
    }

    public BusinessDetailsFragmentArgs(Organization organization, CompanyDetails companyDetails) {
        this.organization = organization;
        this.companyDetails = companyDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BusinessDetailsFragmentArgs) {
            BusinessDetailsFragmentArgs that = (BusinessDetailsFragmentArgs) other;
            // Organization is matched by reference. companyDetails may be null on either side and
            // is compared through AppUtils.objectsEqual.
            if (this.organization != that.organization) {
                return false;
            } else if (!AppUtils.objectsEqual(this.companyDetails, that.companyDetails)) {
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
        // Organization is assumed non-null, as fromBundle guarantees. When companyDetails is null
        // it adds 0, so the hash is organization.hashCode() * 31.
        int result = this.organization.hashCode();
        result = result * 31 + (this.companyDetails == null ? 0 : this.companyDetails.hashCode());
        return result;
    }
}
