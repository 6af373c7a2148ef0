/*
 * Common contract for events that expose a tracker-specific event name.
 */
package com.cyrelio.common.analytics;

public interface AnalyticsEvent {
    String getEventName();
}
