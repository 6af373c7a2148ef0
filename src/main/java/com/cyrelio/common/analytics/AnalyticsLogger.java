package com.cyrelio.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import util.AppUtils;

public final class AnalyticsLogger {

    public final FirebaseAnalytics analytics;

    /**
     * Logs under the event's own name. The bundle is not checked and may be null.
     */
    public final void logEvent(AnalyticsEvent2 analyticsEvent, Bundle bundle) {
        AppUtils.checkParameterIsNotNull(analyticsEvent, "analyticsEvent");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        String eventName = analyticsEvent.getEventName();
        g_2 measurement = firebaseAnalytics.a;
        Objects.requireNonNull(measurement);
        // Throws NullPointerException when the analytics instance holds no measurement object, so
        // no event is passed on.
        measurement.c(new b0_2(measurement, null, eventName, bundle, false));
    }

    public AnalyticsLogger(Context context) {
        AppUtils.checkParameterIsNotNull(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        AppUtils.requireNotNullWithSuffix(instance, "getInstance(context)");
        this.analytics = instance;
    }
}
