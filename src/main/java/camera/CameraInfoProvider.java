/*
 * Contract for querying one camera's id, name, lens facing, zoom state and rotation conversion,
 * and for adding and removing capture callbacks that run on a caller-given Executor.
 */
package camera;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

public interface CameraInfoProvider {
    void addCallback(Executor executor, CameraCaptureCallback cameraCaptureCallback);

    int convertRotation(int i);

    String getCameraId();

    String getCameraName();

    Integer getLensFacing();

    LiveData getZoomState();

    boolean isSupported();

    void removeCallback(CameraCaptureCallback cameraCaptureCallback);
}
