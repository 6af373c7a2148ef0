/*
 * Holds the map list screen's navigation arguments, namely an optional booking interval, an
 * optional start location and an available-only flag, and moves them to and from a Bundle.
 * fromBundle and toBundle use the same three keys, and equals, hashCode and toString cover all
 * three fields.
 */
package com.cyrelio.ui.booking.mapList;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.lifecycle.j0_2;
import androidx.navigation.NavArgs;

import args.BundleArgChecker;
import app.util5.AppUtils;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import org.threeten.extra.Interval;

public final class MapListFragmentArgs implements NavArgs {

    public final Interval bookingInterval;
    public final LatLng initialLocation;
    public final boolean shouldDisplayOnlyAvailableCars;

    public static final MapListFragmentArgs fromBundle(Bundle bundle) {
        Interval interval;
        LatLng latLng;
        // A missing bookingInterval key gives null rather than an error; this key is checked
        // through BundleArgChecker, while initialLocation uses containsKey directly.
        if (!BundleArgChecker.hasArgument(bundle, "bundle", MapListFragmentArgs.class, "bookingInterval")) {
            interval = null;
        } else if (Parcelable.class.isAssignableFrom(Interval.class) || Serializable.class.isAssignableFrom(Interval.class)) {
            interval = (Interval) bundle.get("bookingInterval");
        } else {
            throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (!bundle.containsKey("initialLocation")) {
            latLng = null;
        } else if (Parcelable.class.isAssignableFrom(LatLng.class) || Serializable.class.isAssignableFrom(LatLng.class)) {
            latLng = (LatLng) bundle.get("initialLocation");
        } else {
            throw new UnsupportedOperationException(u_2.a(LatLng.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A missing flag key means false, so absent arguments show all cars.
        return new MapListFragmentArgs(interval, latLng, bundle.containsKey("shouldDisplayOnlyAvailableCars") ? bundle.getBoolean("shouldDisplayOnlyAvailableCars") : false);
    }

    /**
     * Mask 7 has bit 0 set, so the null interval is used; the result is a null interval, a null
     * location and false.
     */
    public MapListFragmentArgs() {
        this((Interval) null, 7);
    }

    // Bit 0 of mask means bookingInterval falls back to its default (null).
    public MapListFragmentArgs(Interval bookingInterval, int mask) {
        this((mask & 1) != 0 ? null : bookingInterval, null, false);
    }

    public MapListFragmentArgs(Interval bookingInterval, LatLng initialLocation, boolean shouldDisplayOnlyAvailableCars) {
        this.bookingInterval = bookingInterval;
        this.initialLocation = initialLocation;
        this.shouldDisplayOnlyAvailableCars = shouldDisplayOnlyAvailableCars;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Mirrors fromBundle's type check. A null field is still written under its key, so
        // fromBundle finds the key and reads null back.
        if (Parcelable.class.isAssignableFrom(Interval.class)) {
            bundle.putParcelable("bookingInterval", (Parcelable) (Object) this.bookingInterval);
        } else if (Serializable.class.isAssignableFrom(Interval.class)) {
            bundle.putSerializable("bookingInterval", this.bookingInterval);
        }
        if (Parcelable.class.isAssignableFrom(LatLng.class)) {
            bundle.putParcelable("initialLocation", this.initialLocation);
        } else if (Serializable.class.isAssignableFrom(LatLng.class)) {
            bundle.putSerializable("initialLocation", (Serializable) (Object) this.initialLocation);
        }
        // The flag is always written, so a round trip keeps an explicit false.
        bundle.putBoolean("shouldDisplayOnlyAvailableCars", this.shouldDisplayOnlyAvailableCars);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapListFragmentArgs)) {
            return false;
        }
        MapListFragmentArgs mapListFragmentArgs = (MapListFragmentArgs) obj;
        if (!AppUtils.objectsEqual(this.bookingInterval, mapListFragmentArgs.bookingInterval)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.initialLocation, mapListFragmentArgs.initialLocation)) {
            return false;
        }
        // Both object fields must match before the flag is compared.
        return this.shouldDisplayOnlyAvailableCars == mapListFragmentArgs.shouldDisplayOnlyAvailableCars;
    }

    @Override
    public final int hashCode() {
        Interval interval = this.bookingInterval;
        int hashCode = interval == null ? 0 : interval.hashCode();
        LatLng latLng = this.initialLocation;
        // Combines the fields with the usual 31 multiplier; with both objects null and the flag
        // true, (0 * 31 + 0) * 31 + 1 gives 1.
        int hashCode2 = ((hashCode * 31) + (latLng == null ? 0 : latLng.hashCode())) * 31;
        boolean z = this.shouldDisplayOnlyAvailableCars;
        return hashCode2 + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = c_2.e("MapListFragmentArgs(bookingInterval=");
        builder.append(this.bookingInterval);
        builder.append(", initialLocation=");
        builder.append(this.initialLocation);
        builder.append(", shouldDisplayOnlyAvailableCars=");
        return j0_2.e(builder, this.shouldDisplayOnlyAvailableCars, ')');
    }
}
