/*
 * Accumulates frame drop durations reported by the FrameDropMonitor it creates with itself as the
 * callback. The constructor reads a small-drop threshold from the preference store, or uses
 * 16700.0 when there is no store. Each reported drop is added to the stats totals, and drops above
 * a larger threshold also go to a separate total.
 */
package app.trace;

import config.TraceEnablement;

import app.frames.FrameDropMonitor;

import locator.ServiceLocator;

import app.performance.ui.FrameDropCallback;

import prefs.PreferenceStore;

import stats.FrameDropStats;

public final class FrameDropTracker implements FrameDropCallback {

    public final TraceEnablement traceEnablement = ServiceLocator.getConfigProvider();
    public final FrameDropMonitor frameDropMonitor;
    public boolean active;
    /**
     * Stays null until assigned elsewhere; while it is null, onFrameDrop records nothing.
     */
    public FrameDropStats stats;

    public FrameDropTracker() {
        PreferenceStore preferenceStore = this.traceEnablement.preferenceStore;
        float f = 16700.0f;
        if (preferenceStore != null) {
            f = preferenceStore.getFloat("UI_TRACE_SMALL_DROP_THRESHOLD", 16700.0f);
        }
        this.frameDropMonitor = new FrameDropMonitor(this, f);
        this.active = false;
    }

    @Override
    public void onFrameDrop(long dropTime) {
        FrameDropStats frameDropStats = this.stats;
        if (frameDropStats != null) {
            frameDropStats.totalDropTime = dropTime + frameDropStats.totalDropTime;
            TraceEnablement traceEnablement = this.traceEnablement;
            if (traceEnablement != null) {
                PreferenceStore preferenceStore = traceEnablement.preferenceStore;
                // Drops above the large threshold are counted separately as well.
                if (dropTime > (preferenceStore != null ? preferenceStore.getFloat("UI_TRACE_LARGE_DROP_THRESHOLD", 250000.0f) : 250000.0f)) {
                    // With the default 250000.0 threshold, a drop of 300000 is added to both
                    // totals, while a drop of 20000 only reaches totalDropTime.
                    this.stats.largeDropTime += dropTime;
                }
            }
        }
    }
}
