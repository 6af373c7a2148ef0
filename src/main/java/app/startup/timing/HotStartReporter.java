/*
 * Builds the hot-start launch event under the tracker's lock, timing only the span from activity
 * start to the given timestamp, and stores it on tracker.launchEvent with one metric and a log
 * line.
 */
package app.startup.timing;

import apm.launch.LaunchEvent;

import java.util.HashMap;

public final class HotStartReporter implements Runnable {

    public final LaunchTracker tracker;
    public final long timestamp;
    public final String className;
    public final long appStartTime;

    public HotStartReporter(LaunchTracker tracker, long timestamp,
                            String className, long appStartTime) {
        this.tracker = tracker;
        this.timestamp = timestamp;
        this.className = className;
        this.appStartTime = appStartTime;
    }

    @Override
    public final void run() {
        synchronized (tracker) {
            tracker.launchEvent = new LaunchEvent();
            tracker.launchEvent.type = "hot";
            tracker.launchEvent.className = className;
            // The wall-clock start comes from the caller's appStartTime rather than from
            // LaunchTimestamps.
            tracker.launchEvent.startWallClockMicros = appStartTime;
            // For example, an activityStartTime of 5,000,000 and a timestamp of 5,300,000 give
            // 300,000 µs.
            long durationMicros = timestamp - tracker.timestamps.activityStartTime;
            tracker.launchEvent.durationMicros = durationMicros;
            HashMap<String, String> appStartMetrics = new HashMap<>(1);
            appStartMetrics.put(
                    "ac_on_st_mus",
                    String.valueOf(durationMicros));
            tracker.launchEvent.metrics = appStartMetrics;
            // No report is sent from here; the event is only stored on the tracker.
            tracker.logger.log("App took " + tracker.toMillis(durationMicros) +
                    " ms to launch form the background (hot).\n");
        }
    }
}
