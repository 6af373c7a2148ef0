/*
 * Injection factory that wraps an Analytics client in SegmentAnalytics. Each get call asks the
 * provider for a client again and wraps it in a new SegmentAnalytics. The static create and
 * newInstance methods build the factory or the wrapper directly.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;
import com.ixsafen.segment.analytics.Analytics;

public final class SegmentAnalytics_Factory implements Factory<SegmentAnalytics> {
    private final Provider<Analytics> analyticsProvider;

    public SegmentAnalytics_Factory(Provider<Analytics> analytics) {
        this.analyticsProvider = analytics;
    }

    @Override
    public SegmentAnalytics get() {
        return newInstance(this.analyticsProvider.get());
    }

    public static SegmentAnalytics_Factory create(Provider<Analytics> analytics) {
        return new SegmentAnalytics_Factory(analytics);
    }

    public static SegmentAnalytics newInstance(Analytics analytics) {
        return new SegmentAnalytics(analytics);
    }
}
