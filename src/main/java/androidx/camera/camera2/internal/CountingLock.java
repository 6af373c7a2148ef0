/*
 * Pairs an int counter starting at zero with a dedicated object to synchronize on.
 */
package androidx.camera.camera2.internal;

public final class CountingLock {
    public int count = 0;

    public final Object lock = new Object();
}
