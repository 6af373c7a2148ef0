/*
 * Wraps the fused location provider and checks whether both location permissions are granted.
 * Through a callback object it records the newest location of each delivered batch and forwards
 * the whole batch to an optional listener. The callback reads the listener and last-location
 * fields on every result, so a listener assigned later receives the batches that follow.
 */
package com.cyrelio;

import android.Manifest;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.List;

import app.mapper.ModelMapper;
import app.util5.AppUtils;

public final class LocationManager {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public final Context appContext;
    public final FusedLocationProviderClient fusedClient;
    public final LocationCallback locationCallback;

    /**
     * Null until a result arrives, and set back to null if a result carries an empty list, since
     * lastOrNull returns null then.
     */
    public Location lastLocation;
    public LocationListener locationListener;

    public enum Accuracy {
        BEST_FOR_NAVIGATION,
        BEST,
        HUNDRED_METERS,
        TEN_KILOMETERS
    }

    public interface LocationListener {
        void onLocationsReceived(List<? extends Location> locations);
    }

    public final boolean hasLocationPermission() {
        String[] permissions = LOCATION_PERMISSIONS;
        Context context = this.appContext;
        AppUtils.requireNotNullWithSuffix(context, "context");
        return ModelMapper.hasAllPermissions(context, permissions);
    }

    public LocationManager(Context context) {
        AppUtils.checkParameterIsNotNull(context, "context");
        // Only the application context is kept, while the fused client is built from the context
        // passed in.
        appContext = context.getApplicationContext();
        fusedClient = LocationServices.getFusedLocationProviderClient(context);

        locationCallback = new LocationCallback() {
            @Override
            public final void onLocationResult(LocationResult locationResult) {
                AppUtils.checkParameterIsNotNull(locationResult, "locationResult");
                List<Location> locations = locationResult.getLocations();
                AppUtils.requireNotNullWithSuffix(locations, "locationResult.locations");
                // This is updated before the listener is called, so a listener that reads
                // lastLocation sees the newest entry of the batch it was given.
                LocationManager.this.lastLocation = kotlin.collections.CollectionsKt.lastOrNull(locations);
                LocationListener listener = LocationManager.this.locationListener;
                if (listener != null) {
                    List<Location> receivedLocations = locationResult.getLocations();
                    AppUtils.requireNotNullWithSuffix(receivedLocations, "locationResult.locations");
                    listener.onLocationsReceived(receivedLocations);
                }
            }
        };
    }
}
