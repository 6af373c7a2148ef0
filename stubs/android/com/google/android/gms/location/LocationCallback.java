// Stand-in for play-services-location (see FusedLocationProviderClient): what hears of new locations.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
