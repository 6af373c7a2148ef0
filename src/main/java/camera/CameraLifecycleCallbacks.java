/*
 * Three no-argument lifecycle hooks; the interface itself imposes no call order.
 */
package camera;

public interface CameraLifecycleCallbacks {
    void release();

    void start();

    void stop();
}
