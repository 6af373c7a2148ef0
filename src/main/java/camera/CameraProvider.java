/*
 * Lists camera ids and builds a CameraInternal for a given id; both calls may throw
 * CameraUnavailableException. The nested factory creates a provider from a Context and a
 * ThreadConfig. CameraRepository.addCameras calls these two methods in that order.
 */
package camera;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraInternal;

import java.util.Set;

public interface CameraProvider {

    interface CameraProviderFactory {
        CameraProvider create(Context context, ThreadConfig threadConfig) throws InitializationException;
    }

    Set<String> getCameraIds() throws CameraUnavailableException;

    CameraInternal getCameraInternal(String cameraId) throws CameraUnavailableException;

    Object getCameraManager();
}
