/*
 * Comparator that sorts dashboard cars nearest first. It reads the user's position from the
 * dashboard view model on every comparison.
 */
package com.cyrelio.ui.dashboard;

import com.google.android.gms.maps.model.LatLng;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.util.Comparator;

import app.util5.AppUtils;
import kotlin.comparisons.ComparisonsKt;

// Orders cars by their distance from the user's location
public final class NearestCarComparator<T> implements Comparator<T> {

    public final DashboardViewModel locationProvider;

    public NearestCarComparator(DashboardViewModel dashboardViewModel) {
        this.locationProvider = dashboardViewModel;
    }

   @Override
    public final int compare(T a, T b) {
        // Elements are cast to Car, so sorting anything else throws ClassCastException.
        Car car1 = (Car) a;
        // The location is read separately for each car and passed through a non-null requirement,
        // so sorting needs a known user location.
        LatLng userLatLng = locationProvider.getUserLatLng();
        AppUtils.requireNotNull(userLatLng);
        Double distance = car1.distanceTo(userLatLng);
        Car car2 = (Car) b;
        LatLng userLocation1 = locationProvider.getUserLatLng();
        AppUtils.requireNotNull(userLocation1);
       // Ascending order of the two Double distances, e.g. 1.2 sorts before 3.5.
       return ComparisonsKt.compareValues(distance, car2.distanceTo(userLocation1));
    }
}
