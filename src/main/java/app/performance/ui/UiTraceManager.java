/*
 * Keeps one TraceSession per screen in memory, feeds it lifecycle timings and clears stored trace
 * rows in the background. Activity callbacks key sessions by the activity's simple class name, and
 * fragment callbacks key them by fragment name. Sessions are created on create, start, UI render
 * or fragment render, receive numbered stages through recordStage, and are removed and ended on
 * finish or fragment destroy. Most activity callbacks first pass shouldTrace. clearTraces,
 * cleanupDroppedTraces and clearLoadingTraces work on a named executor and never touch the
 * in-memory map.
 */
package app.performance.ui;

import android.app.Activity;

import com.google.android.play.core.assetpacks.i2_2;
import com.instabug.library.n_2;
import com.instabug.library.settings.b_2;

import java.util.HashMap;
import java.util.concurrent.Executor;

import cleanup.TraceCleaner;
import config.TraceConfig;
import config.TraceEnablement;
import database.DatabaseManager;
import database.SqlDatabase;
import loading.LoadingTraceDatabase;
import loading.LoadingTraceStore;
import locator.ServiceLocator;
import uitrace.TraceSession;
import uitrace.TraceSessionImpl;

public final class UiTraceManager implements ActivityTraceListener {

    /**
     * Open sessions keyed by trace name. createTrace uses put, so a new session under an existing
     * key replaces the old one. The map is raw, so every read casts the value to TraceSession.
     */
    public final HashMap traces = new HashMap<>();
    /**
     * When null, isTracingEnabled reports false, so shouldTrace and both fragment callbacks do
     * nothing.
     */
    public final TraceConfig traceConfig;
    /**
     * Read only by isUiTracingEnabled; when null, UI tracing counts as off.
     */
    public final b_2 settings;

    public UiTraceManager(
            TraceConfig traceConfig,
            b_2 settings) {
        this.traceConfig = traceConfig;
        this.settings = settings;
    }

    /**
     * Queues a task that deletes every row of apm_ui_traces and then clears the TraceCleaner from
     * the service locator; the in-memory sessions stay open.
     */
    @Override
    public final void clearTraces() {
        final Executor threadExecutor = ServiceLocator.getNamedExecutor("ui_trace_thread_executor");
        threadExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                i2_2 taskManager = ServiceLocator.getTaskManager();

                TraceCleaner cleaner = ServiceLocator.getDeviceInfo();

                // The database manager sits in the task manager's d field. If either is missing
                // the delete is skipped, but the cleaner is still cleared when present.
                DatabaseManager databaseManager = taskManager != null ? (DatabaseManager) taskManager.d : null;
                if (databaseManager != null) {
                    SqlDatabase database = databaseManager.openDatabase();
                    database.execSQL("DELETE FROM apm_ui_traces");
                    // only takes and releases the database's monitor
                    synchronized (database) {}
                }
                if (cleaner != null) {
                    cleaner.clear();
                }
            }
        });
    }

    /**
     * Registers a fresh TraceSessionImpl under traceName and returns it. An earlier session under
     * the same name is dropped from the map without being ended or stopped.
     */
    public final TraceSession createTrace(final String traceName) {
        final TraceSession trace = new TraceSessionImpl();
        this.traces.put(traceName, trace);
        return trace;
    }

    /**
     * Removes the activity's session from the map and ends it with cpuTime; when none was
     * registered, nothing else happens.
     */
    @Override
    public final void onActivityFinished(Activity activity, final long cpuTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            final String traceName = this.getActivityName(activity);

            final Object activityName = this.traces.get(traceName);

            this.traces.remove(traceName);
            if (activityName != null) {
                ((TraceSession) activityName).endTrace(activity, cpuTime);
            }
        }
    }

    /**
     * Passes only when the activity is not an n_2, the config reports tracing enabled and the UI
     * tracing setting is on.
     */
    public final boolean shouldTrace(Activity activity) {
        return !(activity instanceof n_2) && this.isTracingEnabled() && this.isUiTracingEnabled();
    }

    /**
     * Works on apm_ui_traces in two steps. First it sets both drop durations to -1 on every row,
     * then it deletes rows with a -1 duration whose id no apm_ui_loading row references. Example:
     * with rows 5 and 6 and only 5 referenced from apm_ui_loading, both rows become -1, row 6 is
     * deleted and row 5 survives with -1 durations.
     */
    @Override
    public final void cleanupDroppedTraces() {
        final Executor threadExecutor = ServiceLocator.getNamedExecutor("ui_trace_thread_executor");

        threadExecutor.execute(new Runnable() {
            @Override
            public final void run() {

                i2_2 taskManager = ServiceLocator.getTaskManager();
                if (taskManager != null) {
                    DatabaseManager databaseManager = (DatabaseManager) taskManager.d;
                    if (databaseManager != null) {
                        SqlDatabase database = databaseManager.openDatabase();
                        database.execSQL("UPDATE apm_ui_traces SET small_drops_duration = -1, large_drop_duration = -1");
                        // only takes and releases the database's monitor
                        synchronized (database) {}
                        // The manager is read from taskManager.d again for the delete step, which
                        // runs only after the update step found a manager.
                        DatabaseManager cleanupManager = (DatabaseManager) taskManager.d;
                        if (cleanupManager != null) {
                            SqlDatabase cleanupDatabase = cleanupManager.openDatabase();
                            cleanupDatabase.execSQL("DELETE FROM apm_ui_traces WHERE (small_drops_duration = -1 OR large_drop_duration = -1) AND id NOT IN (SELECT ui_trace_id FROM apm_ui_loading ) ");
                            synchronized (cleanupDatabase) {}
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies the sessions into an array, stops each one, then empties the map. Later stage
     * callbacks are then ignored until a create, start or render callback makes a new session.
     */
    @Override
    public final void stopAllTraces() {
        TraceSession[] sessions = (TraceSession[]) this.traces.values().toArray(new TraceSession[0]);

        for (TraceSession session : sessions) {
            session.stopTrace();
        }

        this.traces.clear();
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity, long cpuTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            this.recordStage(activity, 5, cpuTime);
        }
    }

    /**
     * Marks the session destroyed but keeps it in the map, then records stage 7; the map entry is
     * removed by onActivityFinished or stopAllTraces.
     */
    @Override
    public final void onActivityDestroyed(Activity activity, long cpuTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            String traceName = this.getActivityName(activity);
            Object activityName = this.traces.get(traceName);
            if (activityName != null) {
                ((TraceSession) activityName).markDestroyed();
            }
            this.recordStage(activity, 7, cpuTime);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity, long cpuTime) {
        if (activity == null) {
            return;
        }
        // The background notice depends only on the UI tracing setting, so it fires even for n_2
        // activities and when the config disables tracing. The upload manager from the locator is
        // treated as a SessionTraceListener.
        if (this.isUiTracingEnabled()) {

            final Object o = ServiceLocator.getUploadManager();
            if (o != null) {
                ((SessionTraceListener) o).onSessionBackground();
            }
        }
        if (this.shouldTrace(activity)) {
            this.recordStage(activity, 4, cpuTime);
        }
    }

    @Override
    public final void onActivityFirstDraw(Activity activity, long cpuTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            this.recordStage(activity, 8, cpuTime);
        }
    }

    @Override
    public final void onFragmentDestroyed(Activity activity, long cpuTime, String fragmentName) {
        if (activity == null) {
            return;
        }
        // Unlike shouldTrace, this skips the UI tracing setting. The session is looked up by
        // fragmentName rather than the activity's name, then removed and ended with cpuTime.
        if (!(activity instanceof n_2) && this.isTracingEnabled()) {
            final Object activityName = this.traces.get(fragmentName);

            this.traces.remove(fragmentName);
            if (activityName != null) {
                ((TraceSession) activityName).endTrace(activity, cpuTime);
            }
        }
    }

    @Override
    public final void onFragmentRendered(Activity activity, String fragmentName, long cpuTime,
                                         long wallTime) {
        // Needs only a non-null fragmentName and config tracing; the activity is neither
        // null-checked nor tested against n_2. A new session always replaces any under the same
        // name, and fragmentName serves as both trace name and title.
        if (fragmentName == null || !this.isTracingEnabled()) {
            return;
        }

        final TraceSession trace = this.createTrace(fragmentName);

        ((TraceSessionImpl) trace).startTrace(activity, fragmentName, fragmentName, cpuTime, wallTime);
    }

    @Override
    public final void onActivityVisibility(Activity activity, boolean isVisible) {
        if (activity == null) {
            return;
        }
        // Foreground is reported only for a visible, non-n_2 activity with the UI tracing setting
        // on; the config's enablement is not consulted.
        if (isVisible && this.isUiTracingEnabled() && !(activity instanceof n_2)) {
            final SessionTraceListener obj = (SessionTraceListener) ServiceLocator.getUploadManager();
            if (obj != null) {
                obj.onSessionForeground();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity, long cpuTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            this.recordStage(activity, 2, cpuTime);
        }
    }

    @Override
    public final void onActivityDrawn(Activity activity, long cpuTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            this.recordStage(activity, 6, cpuTime);
        }
    }

    /**
     * Returns the simple class name, e.g. "MainActivity" for a class MainActivity in any package,
     * or an empty string for null; this is the map key for all activity sessions.
     */
    public final String getActivityName(Activity activity) {
        String simpleName = "";
        if (activity != null) {

            simpleName = activity.getClass().getSimpleName();
        }

        return simpleName;
    }

    @Override
    public final void onActivityUiRender(Activity activity, long crlStartTime, long weLocal) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            String traceName = this.getActivityName(activity);
            Object obj = this.traces.get(traceName);

            // Reuses the session from create or start, or makes one, so a render with no earlier
            // lifecycle callbacks still gets a session.
            final TraceSession session =
                    obj == null ? this.createTrace(traceName) : (TraceSession) obj;

            // Avoid triggering NPE when activity title not set
            final String title = activity.getTitle() != null ? activity.getTitle().toString() : "";
            session.startTrace(activity, traceName, title, crlStartTime, weLocal);
        }
    }

    /**
     * Always creates a new session, dropping any earlier one with this activity's name. The start
     * time takes cpuTime, while stage 0 gets wallTime.
     */
    @Override
    public final void onActivityCreated(
            Activity activity, long cpuTime, long wallTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            String traceName = this.getActivityName(activity);
            TraceSession trace = this.createTrace(traceName);
            ((TraceSessionImpl) trace).setStartTime(cpuTime);
            this.recordStage(activity, 0, wallTime);
        }
    }

    /**
     * Deletes all apm_ui_loading rows, logging a failure instead of throwing, then runs the same
     * orphan delete as cleanupDroppedTraces. With the loading table emptied, the NOT IN subquery
     * excludes no id, so every trace row with a -1 drop duration is removed. The second step sits
     * inside the loading-store check and is skipped when taskManager.f is null.
     */
    @Override
    public final void clearLoadingTraces() {
        final Executor threadExecutor = ServiceLocator.getNamedExecutor("ui_trace_thread_executor");

        threadExecutor.execute(new Runnable() {
            @Override
            public final void run() {

                i2_2 taskManager = ServiceLocator.getTaskManager();
                if (taskManager != null) {
                    LoadingTraceStore loadingStore = (LoadingTraceStore) taskManager.f;
                    if (loadingStore != null) {
                        LoadingTraceDatabase loadingDatabase = (LoadingTraceDatabase) loadingStore;
                        DatabaseManager loadingManager = loadingDatabase.databaseManager;
                        if (loadingManager != null) {
                            SqlDatabase database = loadingManager.openDatabase();
                            try {
                                database.execSQL("DELETE FROM apm_ui_loading");
                            } catch (Exception exception) {
                                loadingDatabase.logger.error("DB execution a sql failed: " + exception.getMessage(), exception);
                            } finally {
                                // only takes and releases the database's monitor
                                synchronized (database) {}
                            }
                        }
                        DatabaseManager traceManager = (DatabaseManager) taskManager.d;
                        if (traceManager != null) {
                            SqlDatabase traceDatabase = traceManager.openDatabase();
                            traceDatabase.execSQL("DELETE FROM apm_ui_traces WHERE (small_drops_duration = -1 OR large_drop_duration = -1) AND id NOT IN (SELECT ui_trace_id FROM apm_ui_loading ) ");
                            synchronized (traceDatabase) {}
                        }
                    }
                }
            }
        });
    }

    /**
     * Stage codes used by the callbacks are 0 created, 1 started, 2 resumed, 3 paused, 4 stopped,
     * 5 pre-destroyed, 6 drawn, 7 destroyed and 8 first draw. With no session registered, as after
     * stopAllTraces, the stage is dropped.
     */
    public final void recordStage(Activity activity, int stageType, long timeStamp) {

        final String traceName = getActivityName(activity);

        final Object traceObj = this.traces.get(traceName);

        if (traceObj == null) {
            return;
        }

        ((TraceSession) traceObj).recordStage(stageType, timeStamp);
    }

    @Override
    public final void onActivityPaused(Activity activity, long cpuTime) {
        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            this.recordStage(activity, 3, cpuTime);
        }
    }

    /**
     * Reuses the session from onActivityCreated and overwrites its start time with this cpuTime,
     * or creates one when none is registered, e.g. after stopAllTraces. Stage 1 is recorded with
     * wallTime.
     */
    @Override
    public final void onActivityStarted(
            Activity activity, long cpuTime, long wallTime) {

        if (activity == null) {
            return;
        }
        if (this.shouldTrace(activity)) {
            final String traceName = this.getActivityName(activity);
            final Object activityName = this.traces.get(traceName);

            Object obj = activityName == null ? this.createTrace(traceName) : activityName;

            ((TraceSession) obj).setStartTime(cpuTime);
            this.recordStage(activity, 1, wallTime);
        }
    }

    /**
     * A null config means disabled; otherwise the answer comes from the config viewed as
     * TraceEnablement.
     */
    public final boolean isTracingEnabled() {
        final TraceConfig systemConfig = this.traceConfig;
        if (systemConfig == null) {
            return false;
        }

        return ((TraceEnablement) systemConfig).isEnabled();
    }

    public final boolean isUiTracingEnabled() {
        final b_2 settings = this.settings;
        if (settings == null) {
            return false;
        }

        // Only a value of exactly 2 from settings.c() turns UI tracing on; every other value, like
        // a null settings object, leaves it off.
        if (settings.c() == 2) {
            return true;
        }

        return false;
    }
}
