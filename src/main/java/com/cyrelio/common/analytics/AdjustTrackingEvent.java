/*
 * Maps app-level event names to Adjust event tokens. AdjustTracker matches incoming events against
 * these constant names, so renaming a constant stops that event from being sent.
 */
package com.cyrelio.common.analytics;

enum AdjustTrackingEvent implements AnalyticsEvent {
    LOGGED_IN("3qzg1m"),
    START_SIGNUP("h9lw32"),
    SIGNUP_SUCCESS_SCREEN("rvd0pt"),
    BOOKING_CONFIRMATION_SCREEN("z7mbk3");

    private final String eventName;

    AdjustTrackingEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
