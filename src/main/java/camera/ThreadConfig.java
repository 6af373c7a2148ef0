/*
 * Abstract source of an Executor and a Handler; CameraThreadConfig implements it.
 */
package camera;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ThreadConfig {
    public abstract Executor getCameraExecutor();

    public abstract Handler getSchedulerHandler();
}
