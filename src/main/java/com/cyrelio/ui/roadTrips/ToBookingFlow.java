/*
 * Navigation direction to the booking flow carrying a single RoadTrip. The action id is fixed at
 * construction, getArguments stores the trip under the key "roadTrip", and equality and hashing
 * are based on the trip alone.
 */
package com.cyrelio.ui.roadTrips;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import com.cyrelio.R;
import com.cyrelio.sharedmodels.booking.RoadTrip;

import java.io.Serializable;
import java.util.Objects;

public final class ToBookingFlow implements NavDirections {
    public final int actionId;
    public final RoadTrip roadTrip;

    public ToBookingFlow(RoadTrip roadTrip) {
        this.roadTrip = roadTrip;
        this.actionId = R.id.toBookingFlow;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch depends on RoadTrip's type, so it is the same on every call; Parcelable is
        // checked first and wins when the class implements both.
        if (Parcelable.class.isAssignableFrom(RoadTrip.class)) {
            bundle.putParcelable("roadTrip", (Parcelable) this.roadTrip);
        } else if (Serializable.class.isAssignableFrom(RoadTrip.class)) {
            bundle.putSerializable("roadTrip", (Serializable) (Object) this.roadTrip);
        } else {
            throw new UnsupportedOperationException(RoadTrip.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.e("ToBookingFlow(roadTrip=");
        builder.append(this.roadTrip);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToBookingFlow) {
                return Objects.equals(this.roadTrip, ((ToBookingFlow) obj).roadTrip);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the trip's own hash, matching equals, which compares trips with Objects.equals;
        // this call needs a non-null roadTrip.
        return this.roadTrip.hashCode();
    }
}
