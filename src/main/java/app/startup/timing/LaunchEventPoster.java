/*
 * Runnable that forwards a prepared launch event and its screen info to the tracker's
 * reportLaunch.
 */
package app.startup.timing;

import apm.launch.LaunchEvent;
import apm.screen.ScreenInfo;

public final class LaunchEventPoster implements Runnable {

    public final LaunchTracker tracker;
    public final ScreenInfo info;
    public final LaunchEvent launchEvent;

    public LaunchEventPoster(LaunchTracker tracker, ScreenInfo info, LaunchEvent launchEvent) {
        this.tracker = tracker;
        this.info = info;
        this.launchEvent = launchEvent;
    }

    /**
     * The lock is this poster's own monitor, not the tracker's.
     */
    @Override
    public final synchronized void run() {
        tracker.reportLaunch(info, launchEvent);
    }
}
