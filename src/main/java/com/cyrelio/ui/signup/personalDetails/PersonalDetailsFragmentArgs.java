/*
 * Carries the two arguments of the personal-details screen, organization and personalDetails, and
 * rebuilds them from a Bundle. fromBundle reads organization first and requires it to be present
 * and non-null. It then requires the personalDetails key to exist but accepts a null value for it.
 * equals and hashCode follow the same split: organization is assumed non-null, while
 * personalDetails may be null.
 */
package com.cyrelio.ui.signup.personalDetails;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.registration.PersonalDetails;

import java.io.Serializable;

public final class PersonalDetailsFragmentArgs implements NavArgs {
    public final Organization organization;
    public final PersonalDetails personalDetails;

    public PersonalDetailsFragmentArgs(Organization organization, PersonalDetails personalDetails) {
        this.organization = organization;
        this.personalDetails = personalDetails;
    }

    @Override // java.lang.Object
    public final String toString() {
        return c_2.e("PersonalDetailsFragmentArgs(organization=").append(this.organization).append(", personalDetails=").append(this.personalDetails).append(')').toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalDetailsFragmentArgs)) {
            return false;
        }
        PersonalDetailsFragmentArgs personalDetailsFragmentArgs = (PersonalDetailsFragmentArgs) obj;
        // organization is compared by reference, so two args are equal only when they hold the
        // same Organization instance; personalDetails goes through AppUtils.objectsEqual.
        if (this.organization != personalDetailsFragmentArgs.organization) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.personalDetails, personalDetailsFragmentArgs.personalDetails)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two hashes as 31 * organization + personalDetails, using 0 for a null
        // personalDetails. For example, hashes 3 and 10 give 103, and 3 with null gives 93.
        int hashCode = this.organization.hashCode() * 31;
        PersonalDetails details = this.personalDetails;
        return hashCode + (details != null ? details.hashCode() : 0);
    }

    public static final PersonalDetailsFragmentArgs fromBundle(Bundle bundle) {
        Organization organization;
        PersonalDetails personalDetails;
        // Checks run in order and the first failure throws, so a Bundle missing both keys reports
        // only organization.
        if (BundleArgChecker.hasArgument(bundle, "bundle", PersonalDetailsFragmentArgs.class, "organization")) {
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
        // Presence is tested with Bundle.containsKey; the key must exist even though its value may
        // be null.
        if (bundle.containsKey("personalDetails")) {
            if (Parcelable.class.isAssignableFrom(PersonalDetails.class) || Serializable.class.isAssignableFrom(PersonalDetails.class)) {
                // Unlike organization, no null check follows, so a stored null yields args whose
                // personalDetails is null.
                personalDetails = (PersonalDetails) bundle.get("personalDetails");
            } else {
                throw new UnsupportedOperationException(u_2.a(PersonalDetails.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"personalDetails\" is missing and does not have an android:defaultValue");
        }
        return new PersonalDetailsFragmentArgs(organization, personalDetails);
    }
}
