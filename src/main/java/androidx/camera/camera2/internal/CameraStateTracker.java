/*
 * Holds a lock object, three insertion-ordered session sets and a callback map. It also holds a
 * camera device state callback that hands disconnect and error events to the executor it was built
 * with. Opening the device triggers nothing here.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class CameraStateTracker {

    public final Object lock = new Object();

    public final LinkedHashSet captureSessions = new LinkedHashSet<>();

    public final LinkedHashSet closingSessions = new LinkedHashSet<>();

    public final LinkedHashSet creatingSessions = new LinkedHashSet<>();

    public final HashMap stateCallbacks = new HashMap<>();

    public final Executor executor;

    public final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public final void onDisconnected(CameraDevice cameraDevice) {
            // Disconnect and error post the same task, built from this callback with kind 0, so
            // both are handled alike on the executor's thread rather than inside the camera
            // callback.
            CameraStateTracker.this.executor.execute(new UiTask(this, 0));
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int error) {
            CameraStateTracker.this.executor.execute(new UiTask(this, 0));
        }

        @Override
        public final void onOpened(CameraDevice cameraDevice) {
        }
    };

    public CameraStateTracker(Executor executor) {
        this.executor = executor;
    }
}
