package com.cyrelio.repository.configuration;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface FeatureFlagSource {
    /**
     * Coroutine-style call; results arrive keyed by raw string, not by FeatureFlag.
     */
    Object loadFeatureFlags(final Continuation<? super Map<String, Boolean>> continuation);
}
