/*
 * Lazily created shared bus for SessionState values. The synchronized getInstance yields one
 * instance across threads.
 */
package core.events;

import com.instabug.library.model.session.SessionState;

public final class SessionStateEventBus extends EventBus<SessionState> {

    public static SessionStateEventBus instance;

    public synchronized static SessionStateEventBus getInstance() {
        if (instance == null) {
            instance = new SessionStateEventBus();
        }
        return instance;
    }
}
