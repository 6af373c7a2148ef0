/*
 * Runnable that, given the launch-finishing timestamp and class name, builds the cold-start launch
 * event. Under the tracker's lock it fills tracker.launchEvent with the start time and total
 * duration, derives three per-phase durations from tracker.timestamps, logs a millisecond summary,
 * and reports the event to the current launch session if there is one.
 */
package app.startup.timing;

import apm.launch.LaunchEvent;
import apm.launch.LaunchSession;
import apm.manager.SessionManager;
import apm.session.AnalyticsRecorder;

import java.util.HashMap;

public final class ColdStartReporter implements Runnable {

    public final LaunchTracker tracker;
    public final long timestamp;
    public final String className;

    public ColdStartReporter(LaunchTracker tracker, long timestamp, String className) {
        this.tracker = tracker;
        this.timestamp = timestamp;
        this.className = className;
    }

    @Override
    public final void run() {
        // Locking the tracker serializes this with HotStartReporter, which replaces the same
        // launchEvent field.
        synchronized (tracker) {
            tracker.launchEvent = new LaunchEvent();
            tracker.launchEvent.type = "cold";
            tracker.launchEvent.className = className;
            tracker.launchEvent.startWallClockMicros = tracker.timestamps.wallClockStartMicros;
            // timestamp must be on the same nanoTime/1000 microsecond scale as elapsedStartMicros;
            // for example, a start of 2,000,000 and a timestamp of 2,750,000 give 750,000 µs.
            tracker.launchEvent.durationMicros = timestamp
                    - tracker.timestamps.elapsedStartMicros;
            // Durations are measured in microseconds.
            HashMap<String, String> appStartMetrics = new HashMap<>(3);
            // ap_on_c_mus spans process start to appCreateEnd, ac_on_c_mus spans activity create
            // start to end, and ac_on_st_mus runs from activityStartTime to timestamp.
            appStartMetrics.put(
                    "ap_on_c_mus",
                    String.valueOf(tracker.timestamps.appCreateEnd
                            - tracker.timestamps.elapsedStartMicros));
            appStartMetrics.put(
                    "ac_on_c_mus",
                    String.valueOf(tracker.timestamps.activityCreateEnd
                            - tracker.timestamps.activityCreateStart));
            appStartMetrics.put(
                    "ac_on_st_mus",
                    String.valueOf(timestamp - tracker.timestamps.activityStartTime));
            tracker.launchEvent.metrics = appStartMetrics;
            tracker.logger.log("App took " + tracker.toMillis(timestamp -
                    tracker.timestamps.elapsedStartMicros) + " ms to launch.\nApp onCreate(): "
                    + tracker.toMillis(tracker.timestamps.activityCreateStart -
                    tracker.timestamps.elapsedStartMicros)
                    + "  ms\nActivity onCreate(): "
                    + tracker.toMillis(tracker.timestamps.activityCreateEnd -
                    tracker.timestamps.activityCreateStart)
                    + " ms\nActivity onStart(): "
                    + tracker.toMillis(timestamp - tracker.timestamps.activityStartTime)
                    + " ms");
            LaunchSession launchSession =
                    ((SessionManager) AnalyticsRecorder.getSessionManager()).getLaunchSession();
            // Without a launch session the event is still kept on the tracker but is not reported.
            if (launchSession != null) {
                tracker.reportLaunch(launchSession, tracker.launchEvent);
            }
        }
    }
}
