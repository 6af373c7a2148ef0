/*
 * Enumerates driver's licence check states; each constant carries a fixed PascalCase string from
 * getValue, such as "InProgress" for IN_PROGRESS, which differs from what name() returns.
 */
package com.cyrelio.sharedmodels;

public enum DriversLicenseStatus {

    MAX_ATTEMPTS_REACHED("MaxAttemptsReached"),
    UNKNOWN("Unknown"),
    TO_UPLOAD("ToUpload"),
    CLEAR("Clear"),
    CONSIDER("Consider"),
    FRAUDULENT("Fraudulent"),
    REJECTED("Rejected"),
    IN_PROGRESS("InProgress");

    public static final DriversLicenseStatusCompanion Companion = new DriversLicenseStatusCompanion();

    private final String value;

    public final static class DriversLicenseStatusCompanion {
    }

    DriversLicenseStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
