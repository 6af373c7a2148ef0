/*
 * Navigation directions from the dashboard to the upcoming car details screen, carrying one
 * booking. getActionId returns the dashboard-to-upcoming-car-details action. getArguments writes
 * the booking under the key "booking", using whichever of putParcelable or putSerializable
 * Booking's type supports, and throws UnsupportedOperationException if it supports neither.
 * toString, hashCode and equals all depend on the booking alone.
 */
package com.cyrelio.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.camera.camera2.internal.u_2;
import androidx.camera.camera2.internal.w_2;
import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.Booking;

import java.io.Serializable;

import app.util5.AppUtils;

public final class DashboardToUpcomingCarDetailsDirections implements NavDirections {
    public final Booking booking;
    public final int actionId;

    public DashboardToUpcomingCarDetailsDirections(Booking booking) {
        this.booking = booking;
        this.actionId = R.id.action_dashboardFragment_to_upcomingCarDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();

        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(Booking.class)) {
            result.putParcelable("booking", this.booking);
        } else if (Serializable.class.isAssignableFrom(Booking.class)) {
            result.putSerializable("booking", (Serializable) (Object) this.booking);
        } else {
            throw new UnsupportedOperationException(u_2.a(Booking.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }

        return result;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public String toString() {
        return w_2.b(android.support.v4.media.c_2.e("ActionDashboardFragmentToUpcomingCarDetailsFragment(booking="), this.booking, ')');
    }

    @Override
    public int hashCode() {
        // Nothing checks the booking at construction, so a null booking makes this call throw
        // NullPointerException.
        return this.booking.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; any other object must be this class with an equal
        // booking.
        if (this != other) {
            if (other instanceof DashboardToUpcomingCarDetailsDirections) {

                DashboardToUpcomingCarDetailsDirections directions = (DashboardToUpcomingCarDetailsDirections) other;

                if (AppUtils.objectsEqual(this.booking, directions.booking)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
