/*
 * Chooses the analytics implementation for the SDK from the enterprise features in its
 * configuration. The module is a stateless singleton reached through INSTANCE. Its provider method
 * receives both implementations as providers, not as built objects, so only the chosen one is ever
 * created.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.EnterpriseFeatures;
import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi;
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics;
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.javax.inject.Provider;

import app.util5.AppUtils;

public final class SdkIxsafenProductionModule {
    public static final SdkIxsafenProductionModule INSTANCE = new SdkIxsafenProductionModule();

    private SdkIxsafenProductionModule() {
    }

    public final AnalyticsApi provideAnalyticsApi$ixsafen_capture_sdk_core_release(Provider<EnterpriseAnalytics> enterpriseAnalytics, Provider<SegmentAnalytics> segmentAnalytics, EnterpriseConfig enterpriseConfig) {
        AppUtils.checkParameterIsNotNull(enterpriseAnalytics, "enterpriseAnalytics");
        AppUtils.checkParameterIsNotNull(segmentAnalytics, "segmentAnalytics");
        AppUtils.checkParameterIsNotNull(enterpriseConfig, "enterpriseConfig");
        EnterpriseFeatures enterpriseFeatures = enterpriseConfig.getEnterpriseFeatures();
        // Analytics are only dropped when the enterprise features explicitly disable them
        AnalyticsApi analyticsApi;
        String expression;
        // Null features take the sending path. For example, features present with the disable flag
        // false also go to Segment, and only features present with the flag true go to the no-op
        // implementation.
        if (enterpriseFeatures == null || !enterpriseFeatures.getDisableMobileSdkAnalytics()) {
            analyticsApi = segmentAnalytics.get();
            // The branch's source text is stored so that the null check below can name which
            // provider produced a null.
            expression = "{\n            segmentAnalytics.get()\n        }";
        } else {
            analyticsApi = enterpriseAnalytics.get();
            expression = "{\n            enterpriseAnalytics.get()\n        }";
        }
        // The branch text passed as the message suffix tells a null from the Segment provider
        // apart from a null from the enterprise provider.
        AppUtils.requireNotNullWithSuffix(analyticsApi, expression);
        return analyticsApi;
    }
}
