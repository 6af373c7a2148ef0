/*
 * Base capture listener whose three event methods do nothing, so a subclass overrides only the
 * events it needs.
 */
package camera;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(CameraCaptureResult result) {
    }

    public void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
    }

    public void onCaptureStarted() {
    }
}
