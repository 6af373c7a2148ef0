/*
 * Callback contract for activity and fragment lifecycle events, each carrying CPU or wall-clock
 * timestamps. It also has housekeeping calls that stop open traces and clear stored trace and
 * loading data. UiTraceManager implements it and ignores stage events for screens that have no
 * open trace.
 */
package app.performance.ui;

import android.app.Activity;

public interface ActivityTraceListener {

    void clearTraces();

    void onActivityCreated(Activity activity, long cpuTime, long wallTime);

    void onFragmentDestroyed(Activity activity, long cpuTime, String fragmentName);

    void onActivityVisibility(Activity activity, boolean isVisible);

    void onActivityPaused(Activity activity, long cpuTime);

    void onActivityStarted(Activity activity, long cpuTime, long wallTime);

    void stopAllTraces();

    void onFragmentRendered(Activity activity, String fragmentName, long cpuTime, long wallTime);

    void onActivityStopped(Activity activity, long cpuTime);

    void onActivityPreDestroyed(Activity activity, long cpuTime);

    void onActivityDrawn(Activity activity, long cpuTime);

    void onActivityFirstDraw(Activity activity, long cpuTime);

    void onActivityDestroyed(Activity activity, long cpuTime);

    void onActivityUiRender(Activity activity, long crlStartTime, long weLocal);

    void cleanupDroppedTraces();

    void onActivityFinished(Activity activity, long cpuTime);

    /**
     * The parameter is named timestamp here, but UiTraceManager treats it as a CPU time.
     */
    void onActivityResumed(Activity activity, long timestamp);

    void clearLoadingTraces();
}
