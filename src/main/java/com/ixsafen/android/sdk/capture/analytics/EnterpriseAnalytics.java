/*
 * Implements the analytics contract without sending anything: flush is empty, and track only
 * passes both arguments through the same null checks that SegmentAnalytics applies, so callers
 * face identical argument rules whichever implementation they get.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.segment.analytics.Properties;

import app.util5.AppUtils;

/**
 * Analytics implementation that discards every event.
 */
public final class EnterpriseAnalytics implements AnalyticsApi {
    public EnterpriseAnalytics() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void track(String eventName, Properties properties) {
        AppUtils.checkParameterIsNotNull(eventName, "eventName");
        AppUtils.checkParameterIsNotNull(properties, "properties");
    }
}
