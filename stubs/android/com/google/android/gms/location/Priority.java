// Stand-in for play-services-location (see FusedLocationProviderClient): the precision a LocationRequest asks for.
package com.google.android.gms.location;

public final class Priority {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
