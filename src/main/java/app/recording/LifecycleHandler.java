/*
 * Keeps the recording overlay in step with the activity lifecycle. On resume it reads the
 * activity's pixel screen size and calls show(); on pause it detaches the overlay and hides the
 * hint; all other events are ignored.
 */
package app.recording;

import android.app.Activity;

import com.instabug.library.tracking.ActivityLifeCycleEvent;
import functions.EventConsumer;

public final class LifecycleHandler implements EventConsumer {
    public final RecordingFab owner;

    public LifecycleHandler(RecordingFab owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) throws Exception {
        switch ((ActivityLifeCycleEvent) o) {
            case RESUMED: {
                // re-show the instabug.fab
                Activity activityInLifecycle = com.instabug.library.tracking.a_2.g.a();
                if (activityInLifecycle != null) {
                    // fabParams is not cleared here, so show() reuses the dragged position and
                    // snaps the fab to its nearest corner instead of the configured one. The
                    // fields receive pixel values, not dp.
                    this.owner.screenHeightDp = activityInLifecycle.getResources().getDisplayMetrics().heightPixels;
                    this.owner.screenWidthDp = activityInLifecycle.getResources().getDisplayMetrics().widthPixels;
                    this.owner.show(activityInLifecycle, this.owner.screenWidthDp, this.owner.screenHeightDp);
                }
                break;
            }

            case PAUSED:
                // Only the container leaves the window; view references and flags stay, so the
                // next RESUMED can rebuild from the same state.
                this.owner.detachContainer();

                this.owner.hideHint();
                break;
            default:
                break;
        }
    }
}
