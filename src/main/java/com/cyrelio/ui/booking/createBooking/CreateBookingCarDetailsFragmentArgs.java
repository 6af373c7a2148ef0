/*
 * Rebuilds the car-details screen's arguments from a Bundle: a required non-null car plus an
 * optional booking interval and an optional road trip. fromBundle validates car first, then reads
 * each optional key only if it is present, leaving the field null otherwise. A key that is present
 * with a null value also yields null rather than an error. hashCode treats both optional fields as
 * nullable, and component1 and component2 expose the first two fields by position.
 */
package com.cyrelio.ui.booking.createBooking;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.camera.camera2.internal.u_2;
import androidx.navigation.NavArgs;

import com.cyrelio.sharedmodels.booking.RoadTrip;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.io.Serializable;

import org.threeten.extra.Interval;

import args.BundleArgChecker;
import app.util5.AppUtils;

public final class CreateBookingCarDetailsFragmentArgs implements NavArgs {

    public final Car car;

    public final Interval bookingInterval;

    public final RoadTrip roadTrip;

    public static final CreateBookingCarDetailsFragmentArgs fromBundle(Bundle bundle) {
        Interval interval;
        RoadTrip roadTrip2;
        // car is the only required key here. A missing car throws before either optional key is
        // looked at.
        if (!BundleArgChecker.hasArgument(bundle, "bundle", CreateBookingCarDetailsFragmentArgs.class, "car")) {
            throw new IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Car.class) || Serializable.class.isAssignableFrom(Car.class)) {
            Car car = (Car) bundle.get("car");
            if (car != null) {
                // Unlike car, the optional keys are tested with containsKey directly. A key that
                // is present but whose value is null passes through as a null interval.
                if (bundle.containsKey("bookingInterval")) {
                    if (Parcelable.class.isAssignableFrom(Interval.class) || Serializable.class.isAssignableFrom(Interval.class)) {
                        interval = (Interval) bundle.get("bookingInterval");
                    } else {
                        throw new UnsupportedOperationException(u_2.a(Interval.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    // An absent key leaves the field null; toString prints it as "null" and
                    // hashCode counts it as 0.
                    interval = null;
                }
                if (bundle.containsKey("roadTrip")) {
                    if (Parcelable.class.isAssignableFrom(RoadTrip.class) || Serializable.class.isAssignableFrom(RoadTrip.class)) {
                        roadTrip2 = (RoadTrip) bundle.get("roadTrip");
                    } else {
                        throw new UnsupportedOperationException(u_2.a(RoadTrip.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    roadTrip2 = null;
                }
                // Both optional values are resolved before this point, so the object is built in
                // one step with whatever nulls remain.
                return new CreateBookingCarDetailsFragmentArgs(car, interval, roadTrip2);
            }
            throw new IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(u_2.a(Car.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public String toString() {
        StringBuilder e = c_2.e("CreateBookingCarDetailsFragmentArgs(car=");
        e.append(this.car);
        e.append(", bookingInterval=");
        e.append(this.bookingInterval);
        e.append(", roadTrip=");
        e.append(this.roadTrip);
        e.append(')');
        return e.toString();
    }

    /**
     * component1 and component2 give positional access to car and bookingInterval only; there is
     * no such accessor for roadTrip.
     */
    public final Car component1() {
        return this.car;
    }

    public final Interval component2() {
        return this.bookingInterval;
    }

    public CreateBookingCarDetailsFragmentArgs(Car car2, Interval bookingInterval2, RoadTrip roadTrip2) {
        this.car = car2;
        this.bookingInterval = bookingInterval2;
        this.roadTrip = roadTrip2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateBookingCarDetailsFragmentArgs)) {
            return false;
        }
        CreateBookingCarDetailsFragmentArgs createBookingCarDetailsFragmentArgs = (CreateBookingCarDetailsFragmentArgs) obj;
        if (!AppUtils.objectsEqual(this.car, createBookingCarDetailsFragmentArgs.car)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.bookingInterval, createBookingCarDetailsFragmentArgs.bookingInterval)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.roadTrip, createBookingCarDetailsFragmentArgs.roadTrip)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.car.hashCode() * 31;
        Interval interval = this.bookingInterval;
        int i = 0;
        // A null optional field contributes 0, so the result is (31 * car + interval) * 31 +
        // roadTrip. For example, car hash 1, no interval and roadTrip hash 2 give (31 + 0) * 31 +
        // 2 = 963.
        int hashCode2 = (hashCode + (interval == null ? 0 : interval.hashCode())) * 31;
        RoadTrip roadTrip2 = this.roadTrip;
        if (roadTrip2 != null) {
            i = roadTrip2.hashCode();
        }
        return hashCode2 + i;
    }
}
