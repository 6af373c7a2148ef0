/*
 * Logs analytics events through a Facebook AppEventsLogger that is created once per tracker from
 * the given context. Each event is mapped by its toString() onto a FacebookTrackingEvent constant,
 * and that constant's name is then logged. The bundle is ignored.
 */
package com.cyrelio.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

public final class FacebookTracker {
    public final AppEventsLogger appEventsLogger;

    public FacebookTracker(Context context) {
        this.appEventsLogger = AppEventsLogger.Companion.newLogger(context);
    }

    public final void trackEvent(AnalyticsEvent analyticsEvent, Bundle bundle) {
        try {
            // An unmatched name makes valueOf throw IllegalArgumentException, which skips
            // logEvent.
            String eventName = FacebookTrackingEvent.valueOf(analyticsEvent.toString()).getEventName();
            this.appEventsLogger.logEvent(eventName);
        } catch (IllegalArgumentException ignored) {
            // Events without a Facebook counterpart are not tracked.
        }
    }
}
