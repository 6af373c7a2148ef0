/*
 * Injection factory for SegmentInteractor, whose only dependency is an AnalyticsApi. Each get call
 * fetches an AnalyticsApi from the injected provider and passes it to a new interactor. The static
 * create and newInstance methods build the factory or the interactor directly.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

public final class SegmentInteractor_Factory implements Factory<SegmentInteractor> {
    private final Provider<AnalyticsApi> analyticsApiProvider;

    public SegmentInteractor_Factory(Provider<AnalyticsApi> analyticsApi) {
        this.analyticsApiProvider = analyticsApi;
    }

    @Override
    public SegmentInteractor get() {
        return newInstance(this.analyticsApiProvider.get());
    }

    public static SegmentInteractor_Factory create(Provider<AnalyticsApi> analyticsApi) {
        return new SegmentInteractor_Factory(analyticsApi);
    }

    public static SegmentInteractor newInstance(AnalyticsApi analyticsApi) {
        return new SegmentInteractor(analyticsApi);
    }
}
