/*
 * Adapts the analytics contract to a wrapped Analytics client. track checks both arguments and
 * hands the event name and properties to the client's d method. flush calls the client's f method
 * with a fixed constant.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.segment.analytics.Analytics;
import com.ixsafen.segment.analytics.Properties;
import com.ixsafen.segment.analytics.o_2;

import app.util5.AppUtils;

public final class SegmentAnalytics implements AnalyticsApi {
    private final Analytics analytics;

    public SegmentAnalytics(Analytics analytics) {
        // The client is checked once here, so track and flush can use the field without checking
        // it again.
        AppUtils.checkParameterIsNotNull(analytics, "analytics");
        this.analytics = analytics;
    }

    @Override
    public void flush() {
        this.analytics.f(o_2.a_5);
    }

    @Override
    public void track(String eventName, Properties properties) {
        AppUtils.checkParameterIsNotNull(eventName, "eventName");
        AppUtils.checkParameterIsNotNull(properties, "properties");
        this.analytics.d(eventName, properties);
    }
}
