/*
 * Value object pairing a driver with the action that succeeded on it. Two events are equal when
 * both the driver and the action match. hashCode and toString are built from the same two fields.
 */
package com.cyrelio.ui.account.drivers;

import android.support.v4.media.c_2;

import com.cyrelio.sharedmodels.user.Driver;

import app.util5.AppUtils;

public final class DriverActionSuccessEvent {
    public final DriverAction action;
    public final Driver driver;

    public DriverActionSuccessEvent(Driver driver2, DriverAction driverAction) {
        this.driver = driver2;
        this.action = driverAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverActionSuccessEvent)) {
            return false;
        }
        DriverActionSuccessEvent driverActionSuccessEvent = (DriverActionSuccessEvent) obj;
        // Drivers are compared through AppUtils.areEqual; actions are enum constants, so comparing
        // them with == is enough.
        return AppUtils.areEqual(this.driver, driverActionSuccessEvent.driver) && this.action == driverActionSuccessEvent.action;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as driver hash times 31 plus action hash, so both fields must be
        // non-null. For example, driver hash 2 and action hash 5 give 67.
        return this.action.hashCode() + (this.driver.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder e = c_2.e("DriverActionSuccessEvent(driver=");
        e.append(this.driver);
        e.append(", action=");
        e.append(this.action);
        e.append(')');
        // The text reads DriverActionSuccessEvent(driver=…, action=…), with each field in its own
        // toString form.
        return e.toString();
    }
}
