/*
 * Injection factory that resolves the AnalyticsApi binding by delegating to the production
 * module's selection method. It holds providers for both analytics implementations and for the
 * enterprise configuration. get resolves only the configuration, because the choice depends on it,
 * and passes the two analytics providers through unresolved, so the module builds just the branch
 * it picks. The static helper then applies a second null check to whatever the module returns.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi;
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics;
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.android.sdk.Factory;
import com.ixsafen.javax.inject.Provider;

import java.util.Objects;

public final class SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory implements Factory<AnalyticsApi> {
    private final Provider<EnterpriseConfig> enterpriseConfigProvider;
    /**
     * Kept as providers rather than instances, so that the implementation the module does not
     * choose is never constructed.
     */
    private final Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider;
    private final Provider<SegmentAnalytics> segmentAnalyticsProvider;

    public SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider, Provider<SegmentAnalytics> segmentAnalyticsProvider, Provider<EnterpriseConfig> enterpriseConfigProvider) {
        this.enterpriseAnalyticsProvider = enterpriseAnalyticsProvider;
        this.segmentAnalyticsProvider = segmentAnalyticsProvider;
        this.enterpriseConfigProvider = enterpriseConfigProvider;
    }

    @Override
    public AnalyticsApi get() {
        // The config provider is queried on each get, so a changed configuration can lead to a
        // different choice on a later call.
        return provideAnalyticsApi$ixsafen_capture_sdk_core_release(this.enterpriseAnalyticsProvider, this.segmentAnalyticsProvider, this.enterpriseConfigProvider.get());
    }

    public static SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory create(Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider, Provider<SegmentAnalytics> segmentAnalyticsProvider, Provider<EnterpriseConfig> enterpriseConfigProvider) {
        return new SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(enterpriseAnalyticsProvider, segmentAnalyticsProvider, enterpriseConfigProvider);
    }

    public static AnalyticsApi provideAnalyticsApi$ixsafen_capture_sdk_core_release(Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider, Provider<SegmentAnalytics> segmentAnalyticsProvider, EnterpriseConfig enterpriseConfig) {
        // Goes through the module's shared INSTANCE, which is why this factory stores no module
        // object of its own.
        AnalyticsApi provideAnalyticsApi$ixsafen_capture_sdk_core_release = SdkIxsafenProductionModule.INSTANCE.provideAnalyticsApi$ixsafen_capture_sdk_core_release(enterpriseAnalyticsProvider, segmentAnalyticsProvider, enterpriseConfig);
        // Objects.requireNonNull throws NullPointerException with this message if the module
        // returned null.
        Objects.requireNonNull(provideAnalyticsApi$ixsafen_capture_sdk_core_release, "Cannot return null from a non-@Nullable @Provides method");
        return provideAnalyticsApi$ixsafen_capture_sdk_core_release;
    }
}
