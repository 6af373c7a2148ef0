/*
 * Contract for reporting a named analytics event with its properties, plus a flush of anything
 * that is still pending.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.segment.analytics.Properties;

public interface AnalyticsApi {
    void track(String eventName, Properties properties);

    void flush();
}
