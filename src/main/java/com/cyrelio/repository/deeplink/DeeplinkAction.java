/*
 * Maps deep-link actions to their string tokens; END_BOOKING_ACTION is represented by "end"
 * through getValue.
 */
package com.cyrelio.repository.deeplink;

public enum DeeplinkAction {
    END_BOOKING_ACTION("end");

    private final String value;

    DeeplinkAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
