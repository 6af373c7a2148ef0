/*
 * Three distance categories, passed as a navigation argument to the car-not-parked screen.
 */
package com.cyrelio.ui.driveMode.end;

public enum DistanceType {
    FAR_LOCATION,
    NEAR_LOCATION,
    NONE
}
