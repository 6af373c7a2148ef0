/*
 * Overrides all three capture events of CameraCaptureCallback with throw null, so calling any of
 * them raises a NullPointerException instead of the base class's no-op.
 */
package camera;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

public final class StubCameraCaptureCallback extends CameraCaptureCallback {
    @Override // camera.CameraCaptureCallback
    public final void onCaptureStarted() {
        throw null;
    }

    @Override // camera.CameraCaptureCallback
    public final void onCaptureCompleted(CameraCaptureResult result) {
        throw null;
    }

    @Override // camera.CameraCaptureCallback
    public final void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
        throw null;
    }
}
