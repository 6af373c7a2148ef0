/*
 * Lists the feature flags, ties each one to the key string returned by getValue, and supplies
 * defaultFlags as the fallback on/off state for all six flags.
 */
package com.cyrelio.repository.configuration;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public enum FeatureFlag {
    SKIP_PAYMENT_ENABLED("FF_SKIP_PAYMENT_ENABLED"),
    FEATURE_FLAGS_SCREEN_ENABLED("FF_FEATURE_FLAG_DIAGNOSTIC_SCREEN_ENABLED"),
    RECAPTCHA_ENABLED("FF_RECAPTCHA_ENABLED"),
    GERMANY_EXIT("GERMANY_EXIT"),
    SHOW_CURRENT_ROAD_TRIPS_PRICES("FF_SHOW_CURRENT_ROAD_TRIPS_PRICES"),
    DISPLAY_IDEAL_OPTION("DISPLAY_IDEAL_OPTION");

    public static final Companion Companion = new Companion();
    /**
     * The key differs from the constant name for some flags, e.g. FEATURE_FLAGS_SCREEN_ENABLED
     * uses FF_FEATURE_FLAG_DIAGNOSTIC_SCREEN_ENABLED, so lookups by key must use getValue rather
     * than name().
     */
    private final String value;

    /**
     * Only SKIP_PAYMENT_ENABLED and RECAPTCHA_ENABLED default to true; a new constant needs an
     * entry here too, or a lookup for it returns null.
     */
    public static final Map<FeatureFlag, Boolean> defaultFlags = MapsKt.mapOf(
            new Pair<>(FeatureFlag.SKIP_PAYMENT_ENABLED, true),
            new Pair<>(FeatureFlag.FEATURE_FLAGS_SCREEN_ENABLED, false),
            new Pair<>(FeatureFlag.RECAPTCHA_ENABLED, true),
            new Pair<>(FeatureFlag.GERMANY_EXIT, false),
            new Pair<>(FeatureFlag.SHOW_CURRENT_ROAD_TRIPS_PRICES, false),
            new Pair<>(FeatureFlag.DISPLAY_IDEAL_OPTION, false));

    FeatureFlag(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
    }
}
