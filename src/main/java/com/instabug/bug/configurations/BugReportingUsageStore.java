/*
 * Holds one process-wide flag telling whether bug reporting usage is exceeded, cached in static
 * volatile fields and persisted in a SharedPreferences file. setUsageExceeded updates both the
 * cache and storage, while isUsageExceeded loads the stored value through loadUsageExceeded on
 * first access. The two writers are synchronized, but isUsageExceeded reads the cache without
 * locking.
 */
package com.instabug.bug.configurations;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.ContextHolder;

import prefs.PreferencesUtils;

public final class BugReportingUsageStore implements UsageExceededListener {

    public static final BugReportingUsageStore INSTANCE = new BugReportingUsageStore();

    public static final String KEY_BUG_REPORTING_USAGE_EXCEEDED = "bug_reporting_usage_exceeded";
    private static final String STORAGE_FILE_NAME = "instabug_bug_reporting";
    /**
     * Both writers set this to true, so later isUsageExceeded calls stop reading storage.
     */
    public static volatile boolean cacheLoaded;
    public static volatile boolean usageExceeded;

    @Override
    public synchronized void setUsageExceeded(final boolean usageExceeded) {
        BugReportingUsageStore.usageExceeded = usageExceeded;
        BugReportingUsageStore.cacheLoaded = true;

        Context context = ContextHolder.getApplicationContext();

        // Without an application context, only the cached value changes and nothing is persisted.
        SharedPreferences prefs = context == null ? null : PreferencesUtils.getSharedPreferences(context, STORAGE_FILE_NAME);

        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();

        if (editor != null) {
            SharedPreferences.Editor putEditor = editor.putBoolean(KEY_BUG_REPORTING_USAGE_EXCEEDED, usageExceeded);

            if (putEditor != null) {
                // apply queues the write so the caller is not blocked on disk.
                putEditor.apply();
            }
        }
    }

    public synchronized void loadUsageExceeded() {
        Context context = ContextHolder.getApplicationContext();
        SharedPreferences prefs = context == null ? null : PreferencesUtils.getSharedPreferences(context, STORAGE_FILE_NAME);

        // A missing context, preferences file or key yields false.
        final boolean usageExceeded = prefs != null && prefs.getBoolean(KEY_BUG_REPORTING_USAGE_EXCEEDED, false);
        BugReportingUsageStore.usageExceeded = usageExceeded;
        BugReportingUsageStore.cacheLoaded = true;
    }

    // Reads the stored flag on first access, then serves the cached value.
    public boolean isUsageExceeded() {
        if (!BugReportingUsageStore.cacheLoaded) {
            loadUsageExceeded();
        }
        return BugReportingUsageStore.usageExceeded;
    }


}
