/*
 * Rebuilds the recording overlay after a configuration change such as rotation. It detaches the
 * current views and hides the hint, then clears the owner's fabParams so show() places the fab at
 * its configured corner again. Finally it converts the new dp screen size to pixels and calls
 * show() with it. Events without a configuration, or where no activity is returned, change
 * nothing.
 */
package app.recording;

import android.app.Activity;
import android.content.res.Configuration;

import core.events.ConfigurationEventBus;
import functions.EventConsumer;

public final class ConfigChangeHandler implements EventConsumer {
    public final RecordingFab owner;

    public ConfigChangeHandler(RecordingFab owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) throws Exception {
        Configuration configuration = ((ConfigurationEventBus) o).configuration;
        if (configuration != null) {
            Activity activityInLifecycle = com.instabug.library.tracking.a_2.g.a();

            if (activityInLifecycle != null) {
                // The old container must leave the decor view first, because show() builds and
                // attaches a new one.
                this.owner.detachContainer();

                this.owner.hideHint();

                // release current fabParams so that the next invocation of show creates new ones
                this.owner.fabParams = null;

                // Example: 411 dp at density 2.625 is 1078.875, which the cast truncates to 1078
                // px. That pixel value is stored in screenWidthDp despite the name.
                int convertedWidth = (int) (configuration.screenWidthDp * activityInLifecycle.getApplicationContext().getResources().getDisplayMetrics().density);
                int convertedHeight = (int) (configuration.screenHeightDp * activityInLifecycle.getApplicationContext().getResources().getDisplayMetrics().density);
                this.owner.screenWidthDp = convertedWidth;
                this.owner.screenHeightDp = convertedHeight;
                this.owner.show(activityInLifecycle, this.owner.screenWidthDp, this.owner.screenHeightDp);
            }
        }
    }
}
