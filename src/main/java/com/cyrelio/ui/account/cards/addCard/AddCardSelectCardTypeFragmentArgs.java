/*
 * Holds the single navigation argument of the card type screen and rebuilds it from a Bundle.
 * fromBundle requires a non-null Driver under the key "driver" and throws IllegalArgumentException
 * if the key is absent or maps to null. equals, hashCode and toString are all based on that one
 * field.
 */
package com.cyrelio.ui.account.cards.addCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;
import java.util.Objects;

import args.BundleArgChecker;

public final class AddCardSelectCardTypeFragmentArgs implements NavArgs {
    public final Driver driver;

    public AddCardSelectCardTypeFragmentArgs(Driver driver) {
        this.driver = driver;
    }

    public static final AddCardSelectCardTypeFragmentArgs fromBundle(Bundle bundle) {
        Driver driver;
        // Presence is checked before the value is read, so a missing key and a key holding null
        // produce different messages.
        if (!BundleArgChecker.hasArgument(bundle, "bundle", AddCardSelectCardTypeFragmentArgs.class, "driver")) {
            throw new IllegalArgumentException("Required argument \"driver\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Driver.class) || Serializable.class.isAssignableFrom(Driver.class)) {
            driver = (Driver) bundle.get("driver");
            if (driver == null) {
                throw new IllegalArgumentException("Argument \"driver\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(Driver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return new AddCardSelectCardTypeFragmentArgs(driver);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCardSelectCardTypeFragmentArgs) || !Objects.equals(this.driver, ((AddCardSelectCardTypeFragmentArgs) obj).driver)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on driver directly; this depends on driver being non-null, which
        // fromBundle ensures.
        return this.driver.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AddCardSelectCardTypeFragmentArgs(driver=");
        sb.append(this.driver);
        sb.append(')');
        return sb.toString();
    }
}
