/*
 * Booking status constants, each holding a string identical to its own name that getValue returns;
 * the nested companion type declares no members.
 */
package com.cyrelio.sharedmodels.booking;

public enum StatusType {
    RESERVATION("RESERVATION"),
    CHANGED("CHANGED"),
    COMPLETED("COMPLETED"),
    CANCELLED_COMPLETED("CANCELLED_COMPLETED"),
    UNKNOWN("UNKNOWN");
    private final String value;

    StatusType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final StatusTypeCompanion Companion = new StatusTypeCompanion();

    public static final class StatusTypeCompanion {
    }
}
