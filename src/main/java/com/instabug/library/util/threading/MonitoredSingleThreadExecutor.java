/*
 * Runs tasks through the base monitored executor while an ExecutionMonitor records, per task key,
 * when each task was enqueued, dequeued and completed. A task's key is its hashCode written as a
 * decimal string. execute and submit mark the key as enqueued before handing the task to the base
 * class. The beforeExecute and afterExecute hooks record the later stages, and afterExecute also
 * lowers the pending count and drops the stored timestamps for that key.
 */
package com.instabug.library.util.threading;

import app.functions.ResultTask;

import com.instabug.library.settings.SettingsManager;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class MonitoredSingleThreadExecutor extends BaseMonitoredExecutor {
    public final ExecutionMonitor monitor;

    public MonitoredSingleThreadExecutor() {
        super("monitored-single-executor", 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("monitored-single-executor"));
        SettingsManager settingsManager = SettingsManager.getInstance();
        SettingsManager settingsManager2 = SettingsManager.getInstance();
        // The dequeue and completion thresholds come from stored preferences; each falls back to 0
        // when getInstance returns null or the key is absent.
        this.monitor = new ExecutionMonitor(settingsManager == null ? 0L : settingsManager.preferences.getLong("ib_dequeue_threshold", 0L), settingsManager2 != null ? settingsManager2.preferences.getLong("ib_completion_threshold", 0L) : 0L);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        ExecutionMonitor executionMonitor = this.monitor;
        // A null runnable gives no key, so nothing is recorded as dequeued for it.
        String key = runnable == null ? null : Integer.valueOf(runnable.hashCode()).toString();
        Objects.requireNonNull(executionMonitor);
        if (key != null) {
            executionMonitor.record(key, System.currentTimeMillis(), ExecutionMonitor.Status.DEQUEUED);
        }
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        ExecutionMonitor executionMonitor = this.monitor;
        Objects.requireNonNull(executionMonitor);
        if (String.valueOf(runnable == null ? 0 : runnable.hashCode()) != null) {
            // Records completion, then decrements the pending count and removes this key's
            // timestamps; a null runnable is keyed as "0".
            executionMonitor.record(String.valueOf(runnable != null ? runnable.hashCode() : 0), System.currentTimeMillis(), ExecutionMonitor.Status.COMPLETED);
            executionMonitor.pendingCount--;
            executionMonitor.timestamps.remove(String.valueOf(runnable != null ? runnable.hashCode() : 0));
        }
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // The key is marked before the task is queued, so its enqueue time comes before any
        // dequeue record; the queued task is a TrackedRunnable wrapping the original.
        this.monitor.markEnqueued(String.valueOf(runnable == null ? 0 : runnable.hashCode()));
        super.execute(new TrackedRunnable(runnable));
    }

    @Override
    public final <T> T submit(ResultTask<T> runnable) {
        // Unlike execute, a null task here throws NullPointerException from hashCode.
        this.monitor.markEnqueued(String.valueOf(runnable.hashCode()));
        return super.submit(runnable);
    }
}
