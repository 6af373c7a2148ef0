/*
 * Describes a navigation step toward the card-type selection screen, with one Driver as its
 * argument. Navigation reads getActionId for the destination and getArguments for the bundle,
 * which stores the driver under the key "driver".
 */
package com.cyrelio.ui.account.cards.addCard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.user.Driver;

import java.io.Serializable;
import java.util.Objects;

public final class ToSelectCardTypeAction implements NavDirections {
    public final Driver driver;
    public final int actionId;
    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made on Driver's class, not on the instance, so every call takes the same
        // branch; Parcelable wins when both interfaces apply.
        if (Parcelable.class.isAssignableFrom(Driver.class)) {
            bundle.putParcelable("driver", driver);
        } else {
            // A type that is neither Parcelable nor Serializable cannot go into a Bundle, so the
            // call throws instead of leaving the key out.
            if (!Serializable.class.isAssignableFrom(Driver.class)) {
                throw new UnsupportedOperationException(Driver.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("driver", (Serializable) (Object) driver);
        }
        return bundle;
    }
    
    @Override
    public final int getActionId() {
        return actionId;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToSelectCardTypeAction)) {
            return false;
        }
        ToSelectCardTypeAction other = (ToSelectCardTypeAction) o;
        // Only driver is compared, because every instance gets the same actionId from the
        // constructor.
        if (!Objects.equals(driver, other.driver)) {
            return false;
        }
        return true;
    }
    
    public ToSelectCardTypeAction(Driver driver) {
        this.driver = driver;
        actionId = R.id.toSelectCardType;
    }
    
    @Override
    public final int hashCode() {
        // driver must be non-null here, since its hashCode is called directly.
        return driver.hashCode();
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("ToSelectCardType(driver=").append(driver).append(')').toString();
    }
}
