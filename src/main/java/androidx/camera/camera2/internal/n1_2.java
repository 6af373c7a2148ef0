/*
 * Tracks torch state for a camera control. It records whether the camera reports a flash unit and
 * publishes a LiveData that starts at 0. It also registers a capture result listener that
 * completes a pending completer once a request's flash mode matches the expected state.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.utils.Threads;

import java.util.concurrent.Executor;

public final class n1_2 {
    public boolean e;
    /**
     * Pending completer for the current torch change. It is cleared after completion, so each
     * completer is set at most once.
     */
    public CallbackToFutureAdapter.Completer<Void> f;
    /**
     * Expected torch state. A result counts only when its torch flag equals this value.
     */
    public boolean g;
    // Completes the pending completer once a capture result reports the expected flash mode.
    public final Camera2CameraControlImpl.CaptureResultListener h = new Camera2CameraControlImpl.CaptureResultListener() {
        @Override
        public final boolean onCaptureResult(TotalCaptureResult result) {
            if (n1_2.this.f != null) {
                Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
                // Value 2 is CaptureRequest.FLASH_MODE_TORCH. A request with no flash mode counts
                // as torch off.
                boolean torchOn = flashMode != null && flashMode.intValue() == 2;
                n1_2 controller = n1_2.this;
                if (torchOn == controller.g) {
                    controller.f.set(null);
                    n1_2.this.f = null;
                }
            }
            return false;
        }
    };
    public final Camera2CameraControlImpl a;
    public final Executor d;
    public final boolean c;
    public final MutableLiveData<Integer> b;

    public n1_2(Camera2CameraControlImpl cameraControl, CameraCharacteristicsCompat characteristics, Executor executor) {
        a = cameraControl;
        this.d = executor;
        Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE key is treated as having no flash unit.
        c = flashAvailable != null && flashAvailable;
        this.b = new MutableLiveData<>(Integer.valueOf(0));
        cameraControl.addCaptureResultListener(h);
    }

    public final <T> void a(MutableLiveData<T> data, T value) {
        // LiveData allows setValue only on the main thread. Other threads use postValue, which
        // applies the value later on the main thread.
        if (Threads.isMainThread()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
