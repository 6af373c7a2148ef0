package camera;

import androidx.camera.core.impl.CameraCaptureFailure;

/**
 * Every callback defaults to a no-op, so subclasses override only what they need.
 */
public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(CaptureResultInfo result) {
    }

    public void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
    }

    public void onCaptureStarted() {
    }
}
