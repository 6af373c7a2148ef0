/*
 * Lazily created shared bus for InstabugState values. The synchronized getInstance ensures
 * concurrent first calls get a single instance.
 */
package core.events;

import com.instabug.library.InstabugState;

public final class InstabugStateEventBus extends EventBus<InstabugState> {

    public static InstabugStateEventBus instance;

    public synchronized static InstabugStateEventBus getInstance() {
        if (instance == null) {
            instance = new InstabugStateEventBus();
        }
        return instance;
    }
}
