/*
 * Supplies a zoom range read from camera characteristics and ignores request options, capture
 * results and reset calls.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import compat.CameraCharacteristicsCompat;

import config.Camera2Config;

public final class ZoomCaptureCallback implements ZoomControl.ZoomImpl {

    public final CameraCharacteristicsCompat characteristics;

    public ZoomCaptureCallback(CameraCharacteristicsCompat characteristicsCompat) {
        this.characteristics = characteristicsCompat;
    }

    @Override
    public final void addRequestOption(Camera2Config.Builder builder) {
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final float getMaxZoom() {
        Float maxZoom = this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A device that reports no maximum digital zoom gets 1.0, so the range collapses to 1.0 to
        // 1.0 and no zoom is possible.
        if (maxZoom == null) {
            return 1.0f;
        }
        return maxZoom.floatValue();
    }

    @Override
    public final float getMinZoom() {
        // The minimum is always 1.0, meaning no zoom.
        return 1.0f;
    }

    @Override
    public final void resetZoom() {
    }
}
