/*
 * Keeps the last crash time in the preference file named "instabug_crash", reached through a
 * lazily created shared store that needs an application context before it can be built.
 */
package com.instabug.crash.settings;

import android.content.Context;

import com.instabug.library.ContextHolder;

import prefs.PreferencesUtils;

import storage.PreferenceStore;
import storage.PreferencesEditor;

public final class CrashSettingsStore {

    public static CrashSettingsStore instance = null;
    public PreferenceStore preferences;

    /**
     * Get singleton instance
     *
     * @return {@link CrashSettingsStore}
     */
    public static CrashSettingsStore getInstance() {
        // The store is built only once ContextHolder has a context, so calls made before that
        // return null and the next call tries again.
        if (instance == null && ContextHolder.getContext() != null) {
            Context context = ContextHolder.getContext();
            instance = new CrashSettingsStore(context);
        }
        return instance;
    }

    public CrashSettingsStore(Context context) {
        // The cast assumes PreferencesUtils returns a PreferenceStore; any other type throws
        // ClassCastException here.
        preferences = (PreferenceStore) PreferencesUtils.getPreferences(context, "instabug_crash");
    }

    /**
     * @param lastCrashTime Stores the time of the last crash
     */
    public final void setLastCrashTime(long lastCrashTime) {
        // With no preference store, the write is skipped without any error.
        if (preferences == null) return;
        ((PreferencesEditor) preferences.edit())
                .putLong("last_crash_time", lastCrashTime)
                .apply();
    }
}
