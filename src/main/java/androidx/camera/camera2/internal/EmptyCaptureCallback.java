package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Only marks itself as a CaptureResultListener: it ignores every result and stays registered.
 */
public final class EmptyCaptureCallback implements Camera2CameraControlImpl.CaptureResultListener {

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return false;
    }
}
