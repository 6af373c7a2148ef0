/*
 * Closeable handle exposing two ints and a w_2; its close() throws no checked exception.
 */
package androidx.camera.core;

public interface x_2 extends AutoCloseable {
    int D();

    int X();

    @Override
    void close();

    w_2 r0();
}
