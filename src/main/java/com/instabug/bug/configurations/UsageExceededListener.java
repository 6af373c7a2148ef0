/*
 * Callback contract for receiving a new usage-exceeded flag value.
 */
package com.instabug.bug.configurations;

public interface UsageExceededListener {
    void setUsageExceeded(final boolean usageExceeded);
}
