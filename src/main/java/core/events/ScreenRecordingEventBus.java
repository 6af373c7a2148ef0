/*
 * Lazily created shared bus for ScreenRecordingService.Action values. It has its own subject, so
 * its subscribers receive only these events.
 */
package core.events;

import com.instabug.library.internal.video.ScreenRecordingService;

public final class ScreenRecordingEventBus extends EventBus<ScreenRecordingService.Action> {

    public static ScreenRecordingEventBus instance;

    public static synchronized ScreenRecordingEventBus getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingEventBus();
        }
        return instance;
    }

}
