/*
 * Declares start, value setting, readiness and reset operations for a task over values of type V.
 */
package app.recording;

public interface Task<V> {
    void start();

    void setValue(V value);

    boolean isReady();

    void reset();
}
