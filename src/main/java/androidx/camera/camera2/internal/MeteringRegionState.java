/*
 * Holds one camera control's metering state: current and requested focus, exposure and
 * white-balance regions, an active flag, a capture callback and a completer for a pending
 * operation.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.params.MeteringRectangle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class MeteringRegionState {
    public final Camera2CameraControlImpl camera;

    /**
     * Marked volatile, so a write on one thread is visible to reads on other threads without
     * locking.
     */
    public volatile boolean active = false;

    public EmptyCaptureCallback captureCallback = null;

    /**
     * The region arrays start empty rather than null, so their length can be read without a null
     * check.
     */
    public MeteringRectangle[] focusRegions = new MeteringRectangle[0];

    public MeteringRectangle[] exposureRegions = new MeteringRectangle[0];

    public MeteringRectangle[] whiteBalanceRegions = new MeteringRectangle[0];

    public MeteringRectangle[] focusRegionsRequested = new MeteringRectangle[0];

    public MeteringRectangle[] exposureRegionsRequested = new MeteringRectangle[0];

    public MeteringRectangle[] whiteBalanceRegionsRequested = new MeteringRectangle[0];

    public CallbackToFutureAdapter.Completer<Void> completer = null;

    public MeteringRegionState(Camera2CameraControlImpl cameraControl) {
        this.camera = cameraControl;
    }
}
