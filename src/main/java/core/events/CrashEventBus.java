/*
 * Lazily created shared bus for CrashEvent values, returned by a synchronized getInstance.
 */
package core.events;

import session.CrashEvent;

public final class CrashEventBus extends EventBus<CrashEvent> {

    public static CrashEventBus instance;

    public synchronized static CrashEventBus getInstance() {
        if (instance == null) {
            instance = new CrashEventBus();
        }
        return instance;
    }
}
