/*
 * Carries the organization and subscription type for the card-type selection step of sign-up and
 * rebuilds them from a Bundle. fromBundle validates organization completely before it looks at
 * subscriptionType, nesting the second check inside the first, and throws on the first problem it
 * finds. Both values must be present and non-null. equals compares organization by reference and
 * subscriptionType through AppUtils.objectsEqual, and hashCode combines both, so both are assumed
 * non-null.
 */
package com.cyrelio.ui.signup.selectCard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.Organization;
import com.cyrelio.sharedmodels.signup.SignUpSubscriptionType;

import java.io.Serializable;

public final class SignUpSelectCardTypeFragmentArgs implements NavArgs {
    public final Organization organization;
    public final SignUpSubscriptionType subscriptionType;

    public SignUpSelectCardTypeFragmentArgs(Organization organization, SignUpSubscriptionType signUpSubscriptionType) {
        this.organization = organization;
        this.subscriptionType = signUpSubscriptionType;
    }

    public String toString() {
        return c_2.e("SignUpSelectCardTypeFragmentArgs(organization=").append(this.organization).append(", subscriptionType=").append(this.subscriptionType).append(')').toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpSelectCardTypeFragmentArgs)) {
            return false;
        }
        SignUpSelectCardTypeFragmentArgs signUpSelectCardTypeFragmentArgs = (SignUpSelectCardTypeFragmentArgs) obj;
        // Reference comparison: args are equal only when both name the very same Organization
        // instance.
        if (this.organization != signUpSelectCardTypeFragmentArgs.organization) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.subscriptionType, signUpSelectCardTypeFragmentArgs.subscriptionType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The result is subscriptionType's hash plus 31 times organization's. For example, an
        // organization hash of 4 and a subscriptionType hash of 7 give 7 + 124 = 131. A null in
        // either field throws NullPointerException.
        return this.subscriptionType.hashCode() + (this.organization.hashCode() * 31);
    }

    public static final SignUpSelectCardTypeFragmentArgs fromBundle(Bundle bundle) {
        Organization organization;
        SignUpSubscriptionType subscriptionType;
        // A Bundle lacking organization fails here even when subscriptionType is present.
        if (BundleArgChecker.hasArgument(bundle, "bundle", SignUpSelectCardTypeFragmentArgs.class, "organization")) {
            if (Parcelable.class.isAssignableFrom(Organization.class) || Serializable.class.isAssignableFrom(Organization.class)) {
                organization = (Organization) bundle.get("organization");
                if (organization == null) {
                    throw new IllegalArgumentException("Argument \"organization\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("subscriptionType")) {
                    if (Parcelable.class.isAssignableFrom(SignUpSubscriptionType.class) || Serializable.class.isAssignableFrom(SignUpSubscriptionType.class)) {
                        // The class test on SignUpSubscriptionType picks the same branch on every
                        // call; the value is then cast and must not be null.
                        subscriptionType = (SignUpSubscriptionType) bundle.get("subscriptionType");
                        if (subscriptionType == null) {
                            throw new IllegalArgumentException("Argument \"subscriptionType\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new UnsupportedOperationException(u_2.a(SignUpSubscriptionType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"subscriptionType\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new UnsupportedOperationException(u_2.a(Organization.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"organization\" is missing and does not have an android:defaultValue");
        }
        // Every path that reaches this line has assigned both variables; all other paths have
        // thrown.
        return new SignUpSelectCardTypeFragmentArgs(organization, subscriptionType);
    }
}
