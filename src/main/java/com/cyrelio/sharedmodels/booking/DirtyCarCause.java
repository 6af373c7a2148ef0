/*
 * Lists the causes of a dirty car, each with a fixed integer rawValue from 0 to 3.
 */
package com.cyrelio.sharedmodels.booking;

public enum DirtyCarCause {
    TRASH(0),
    SAND(1),
    EXTERIOR(2),
    OTHER(3);

    private final int rawValue;

    DirtyCarCause(int rawValue) {
        this.rawValue = rawValue;
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
