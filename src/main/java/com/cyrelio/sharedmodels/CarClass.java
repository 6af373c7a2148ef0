/*
 * Enumerates the car classes, with UNKNOWN as one of them, and exposes an empty companion holder.
 */
package com.cyrelio.sharedmodels;

public enum CarClass {

    UNKNOWN,
    COMPACT,
    MIDSIZE,
    VAN,
    ELECTRIC,
    P2P;

    public static final CarClassCompanion Companion = new CarClassCompanion();

    public final static class CarClassCompanion {
    }
}
