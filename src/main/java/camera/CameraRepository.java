/*
 * Holds the cameras found by a CameraProvider, keyed by id in insertion order, behind one lock
 * that also guards the attached set. DispatchRunnable kind 0 removes cameras from attachedCameras
 * under the same lock and clears initCompleter and initFuture once that set empties.
 */
package camera;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CameraRepository {
    public CallbackToFutureAdapter.Completer<Void> initCompleter;
    public com.google.common.util.concurrent.ListenableFuture<Void> initFuture;
    public final Object lock = new Object();
    public final LinkedHashMap cameras = new LinkedHashMap();
    public final HashSet attachedCameras = new HashSet();

    public final void addCameras(CameraProvider cameraProvider) throws InitializationException {
        synchronized (this.lock) {
            try {
                // If one id fails, the loop stops, but the ids already stored stay stored; the
                // failure is rethrown wrapped in InitializationException.
                for (String cameraId : cameraProvider.getCameraIds()) {
                    String message = "Added camera: " + cameraId;
                    Logger.d("CameraRepository", message, null);
                    // A repeated id replaces the earlier camera but keeps that id's original
                    // position.
                    this.cameras.put(cameraId, cameraProvider.getCameraInternal(cameraId));
                }
            } catch (CameraUnavailableException exception) {
                throw new InitializationException(exception);
            }
        }
    }

    public final LinkedHashSet<CameraInternal> getCameras() {
        LinkedHashSet<CameraInternal> linkedHashSet;
        synchronized (this.lock) {
            // The copy is made under the lock, so the caller gets a snapshot in add order that
            // later additions do not change.
            linkedHashSet = new LinkedHashSet<>(this.cameras.values());
        }
        return linkedHashSet;
    }
}
