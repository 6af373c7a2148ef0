/*
 * Reacts to a capture session's release future. On success it removes the session from the
 * camera's released set. If the camera is closing, releasing, or reopening after a device error,
 * it then closes the camera device once isSessionCloseComplete() reports true. Failures are
 * ignored.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.utils.futures.FutureCallback;

public final class SessionCloseCallback implements FutureCallback {
    public final Camera2CameraImpl camera;

    public final CaptureSession session;

    public SessionCloseCallback(Camera2CameraImpl camera2CameraImpl, CaptureSession captureSession) {
        this.camera = camera2CameraImpl;
        this.session = captureSession;
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        this.camera.mReleasedCaptureSessions.remove(this.session);
        switch (this.camera.mState) {
            case REOPENING:
                // Reopening with error code 0 stops here. Any nonzero error falls through into the
                // closing branch below, because this case has no break.
                if (this.camera.mCameraDeviceError == 0) {
                    return;
                }
            case CLOSING:
            case RELEASING:
                if (this.camera.isSessionCloseComplete()) {
                    Camera2CameraImpl camera2CameraImpl = this.camera;
                    CameraDevice cameraDevice = camera2CameraImpl.mCameraDevice;
                    if (cameraDevice != null) {
                        cameraDevice.close();
                        // Clearing the field after close() keeps a later pass through this branch
                        // from closing the same device again.
                        camera2CameraImpl.mCameraDevice = null;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
