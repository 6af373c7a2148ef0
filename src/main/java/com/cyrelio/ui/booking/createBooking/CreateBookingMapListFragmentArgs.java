/*
 * Holds the map list screen's single optional argument, a road trip, which is either rebuilt from
 * a Bundle or left empty. fromBundle does not throw for a missing key; it yields null, the same
 * state the no-argument constructor produces. hashCode and toString both accept a null roadTrip.
 */
package com.cyrelio.ui.booking.createBooking;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.RoadTrip;

import java.io.Serializable;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class CreateBookingMapListFragmentArgs implements NavArgs {

    public final RoadTrip roadTrip;

    public static final CreateBookingMapListFragmentArgs fromBundle(Bundle bundle) {
        RoadTrip roadTrip2;
        // Only the type check can fail here. A missing key and a key holding null both end up as a
        // null road trip.
        if (BundleArgChecker.hasArgument(bundle, "bundle", CreateBookingMapListFragmentArgs.class, "roadTrip")) {
            if (Parcelable.class.isAssignableFrom(RoadTrip.class) || Serializable.class.isAssignableFrom(RoadTrip.class)) {
                roadTrip2 = (RoadTrip) bundle.get("roadTrip");
            } else {
                throw new UnsupportedOperationException(u_2.a(RoadTrip.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            roadTrip2 = null;
        }
        return new CreateBookingMapListFragmentArgs(roadTrip2);
    }

    public String toString() {
        StringBuilder e = c_2.e("CreateBookingMapListFragmentArgs(roadTrip=");
        e.append(this.roadTrip);
        e.append(')');
        return e.toString();
    }

    /**
     * Delegates to the one-argument constructor with null, giving the same field value as
     * fromBundle on a bundle without roadTrip.
     */
    public CreateBookingMapListFragmentArgs() {
        this(null);
    }

    public CreateBookingMapListFragmentArgs(RoadTrip roadTrip2) {
        this.roadTrip = roadTrip2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateBookingMapListFragmentArgs)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.roadTrip, ((CreateBookingMapListFragmentArgs) obj).roadTrip)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        RoadTrip roadTrip2 = this.roadTrip;
        // A null road trip hashes to 0 instead of being dereferenced.
        if (roadTrip2 == null) {
            return 0;
        }
        return roadTrip2.hashCode();
    }
}
