/*
 * Holds a CountingLock and a closed flag that starts false. The constructor takes a camera control
 * and characteristics but stores neither.
 */
package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public final class SessionState2 {
    public final CountingLock counter = new CountingLock();

    public boolean closed = false;

    public SessionState2(Camera2CameraControlImpl cameraControl, CameraCharacteristicsCompat characteristics) {
    }
}
