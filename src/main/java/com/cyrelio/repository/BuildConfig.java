package com.cyrelio.repository;

/**
 * Build settings of the repository layer: the flavor the app is built as.
 */
public final class BuildConfig {
    public static final String FLAVOR = "envProduction";

    private BuildConfig() {
    }
}
