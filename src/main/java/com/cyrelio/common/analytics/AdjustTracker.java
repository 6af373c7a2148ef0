/*
 * Forwards analytics events to the Adjust SDK by matching each event's toString() against the
 * AdjustTrackingEvent constant names. The bundle parameter is accepted but never used.
 */
package com.cyrelio.common.analytics;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public final class AdjustTracker {

    public final void trackEvent(AnalyticsEvent analyticsEvent, Bundle bundle) {
        try {
            // valueOf throws IllegalArgumentException when no constant has that exact name, for
            // example any event whose string is not LOGGED_IN.
            AdjustEvent adjustEvent = new AdjustEvent(AdjustTrackingEvent.valueOf(analyticsEvent.toString()).getEventName());
            Adjust.trackEvent(adjustEvent);
        } catch (IllegalArgumentException ignored) {
            // Events without an Adjust counterpart are not tracked.
        }
    }
}
