/*
 * Carries the one required Subscription argument of a navigation destination, read from the Bundle
 * key "currentSubscription". fromBundle throws a separate exception for each failure:
 * IllegalArgumentException for a missing key or a null value, and UnsupportedOperationException
 * when Subscription is neither Parcelable nor Serializable. So any instance it returns holds a
 * non-null subscription. equals and hashCode depend only on that field, so two instances are equal
 * when their subscriptions are.
 */
package com.cyrelio.ui.account.subscriptions.change;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import app.util5.AppUtils;

import args.BundleArgChecker;

import com.cyrelio.sharedmodels.subscription.Subscription;

import java.io.Serializable;

public final class ChangeSubscriptionFragmentArgs implements NavArgs {
    /**
     * The field name differs from the Bundle key "currentSubscription"; toString prints the key
     * name.
     */
    public final Subscription subscription;

    public static final ChangeSubscriptionFragmentArgs fromBundle(Bundle bundle) {
        // The key is checked before it is read, so an absent argument fails with a message naming
        // it.
        if (!BundleArgChecker.hasArgument(bundle, "bundle", ChangeSubscriptionFragmentArgs.class, "currentSubscription")) {
            throw new IllegalArgumentException("Required argument \"currentSubscription\" is missing and does not have an android:defaultValue");
        }
        // Both tests are on the class, not on the value, so they give the same result on every
        // call. The value is read with the untyped get and then cast.
        if (Parcelable.class.isAssignableFrom(Subscription.class) || Serializable.class.isAssignableFrom(Subscription.class)) {
            Subscription subscription = (Subscription) bundle.get("currentSubscription");
            if (subscription != null) {
                return new ChangeSubscriptionFragmentArgs(subscription);
            }
            throw new IllegalArgumentException("Argument \"currentSubscription\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(u_2.a(Subscription.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("ChangeSubscriptionFragmentArgs(currentSubscription=");
        sb.append(this.subscription);
        sb.append(')');
        return sb.toString();
    }

    public ChangeSubscriptionFragmentArgs(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSubscriptionFragmentArgs) || !AppUtils.objectsEqual(this.subscription, ((ChangeSubscriptionFragmentArgs) obj).subscription)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.subscription.hashCode();
    }
}
