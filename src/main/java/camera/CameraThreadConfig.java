/*
 * Immutable pair of an Executor and a Handler, both checked for null at construction, with value
 * equality against any ThreadConfig.
 */
package camera;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CameraThreadConfig extends ThreadConfig {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    @Override // camera.ThreadConfig
    public final Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override // camera.ThreadConfig
    public final Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }

    @Override // java.lang.Object
    public final String toString() {
        return android.support.v4.media.c_2.e("CameraThreadConfig{cameraExecutor=").append(this.cameraExecutor)
                .append(", schedulerHandler=").append(this.schedulerHandler).append("}").toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the getters, so any ThreadConfig subclass with an equal executor
        // and handler counts as equal.
        if (obj instanceof ThreadConfig) {
            ThreadConfig threadConfig = (ThreadConfig) obj;
            if (this.cameraExecutor.equals(threadConfig.getCameraExecutor()) && this.schedulerHandler.equals(threadConfig.getSchedulerHandler())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds both field hashes together with XOR and multiplication; it uses the same two
        // fields as equals, so equal configs get equal hashes.
        return ((this.cameraExecutor.hashCode() ^ 1000003) * 1000003) ^ this.schedulerHandler.hashCode();
    }

    public CameraThreadConfig(Executor executor, Handler handler) {
        // Rejecting nulls here lets equals, hashCode and toString use both fields without null
        // checks.
        Objects.requireNonNull(executor, "Null cameraExecutor");
        this.cameraExecutor = executor;
        Objects.requireNonNull(handler, "Null schedulerHandler");
        this.schedulerHandler = handler;
    }
}
