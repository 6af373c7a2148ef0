/*
 * Launch-phase timestamps; the two start values are captured when the object is built, and the
 * others are assigned later.
 */
package app.startup.timing;

import android.annotation.SuppressLint;

public final class LaunchTimestamps {
    @SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
    public LaunchTimestamps() { }
    public final long wallClockStartMicros = System.currentTimeMillis() * 1000L;
    public final long elapsedStartMicros = System.nanoTime() / 1000L;
    public long appCreateStart;
    public long appCreateEnd;
    public long activityCreateStart;
    public long activityCreateEnd;
    public long activityStartTime;
    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    public volatile long firstFrameTime;
}
