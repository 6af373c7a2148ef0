/*
 * Wraps a FirebaseAnalytics instance, fetched once from the constructor's context. Each
 * AnalyticsEvent is forwarded to it under the name the event reports, together with an optional
 * parameter Bundle.
 */
package com.cyrelio.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.AppUtils;

public final class AnalyticsLogger {

    public final FirebaseAnalytics analytics;

    public final void logEvent(AnalyticsEvent analyticsEvent, Bundle bundle) {
        AppUtils.checkParameterIsNotNull(analyticsEvent, "analyticsEvent");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        String eventName = analyticsEvent.getEventName();
        // The bundle is passed on unchecked, so a null bundle goes straight to Firebase.
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public AnalyticsLogger(Context context) {
        AppUtils.checkParameterIsNotNull(context, "context");
        // Resolved once here, so every logEvent call reuses this same instance.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        AppUtils.requireNotNullWithSuffix(instance, "getInstance(context)");
        this.analytics = instance;
    }
}
