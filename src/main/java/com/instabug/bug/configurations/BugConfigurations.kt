/*
 * Exposes the shared BugReportingUsageStore instance through a Lazy, so it is first read on first
 * access.
 */
package com.instabug.bug.configurations

internal object BugConfigurations {

    val configurations: Lazy<BugReportingUsageStore> = lazy {
      BugReportingUsageStore.INSTANCE
    }
}
