/*
 * Orders cars by their distance to the user location held in the map list view model, nearest
 * first.
 */
package com.cyrelio.ui.booking.mapList;

import kotlin.comparisons.ComparisonsKt;
import app.util5.AppUtils;

import com.google.android.gms.maps.model.LatLng;
import com.cyrelio.sharedmodels.dashboard.Car;

import java.util.Comparator;

public final class CarDistanceComparator<T> implements Comparator {
    public final MapListViewModel viewModel;

    @Override
    public final int compare(Object obj, Object obj2) {
        Car car = (Car) obj;
        LatLng userLocation2 = viewModel.getUserLocation();
        // Without a user location both distances stay 0.0, so any two cars compare as equal.
        double distance2 = 0.0d;
        double distance1;
        if (userLocation2 == null) {
            distance1 = 0.0d;
        } else {
            LatLng location = viewModel.getUserLocation();
            AppUtils.checkNotNull(location);
            distance1 = car.distanceTo(location);
        }
        Double valueOf = Double.valueOf(distance1);
        Car car2 = (Car) obj2;
        if (viewModel.getUserLocation() != null) {
            LatLng location = viewModel.getUserLocation();
            AppUtils.checkNotNull(location);
            distance2 = car2.distanceTo(location);
        }
        // A closer first car gives a negative result, e.g. 1.2 against 3.5; equal distances give
        // 0.
        return ComparisonsKt.compareValues(valueOf, distance2);
    }

    public CarDistanceComparator(MapListViewModel mapListViewModel) {
        this.viewModel = mapListViewModel;
    }
}
