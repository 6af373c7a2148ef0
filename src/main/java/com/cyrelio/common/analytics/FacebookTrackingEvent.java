/*
 * Maps the same four constant names used for Adjust to Facebook app event names. FacebookTracker
 * matches events against these constant names.
 */
package com.cyrelio.common.analytics;

enum FacebookTrackingEvent implements AnalyticsEvent {
    LOGGED_IN("login"),
    START_SIGNUP("signup_start"),
    SIGNUP_SUCCESS_SCREEN("signup_complete"),
    BOOKING_CONFIRMATION_SCREEN("booking");

    private final String eventName;

    FacebookTrackingEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
