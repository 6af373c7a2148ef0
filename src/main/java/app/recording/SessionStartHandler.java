/*
 * Sets the owning RecordingCoordinator's sessionStarted flag when a SessionState.START event
 * arrives; other states leave the flag unchanged.
 */
package app.recording;

import com.instabug.library.model.session.SessionState;
import functions.EventConsumer;

public final class SessionStartHandler implements EventConsumer {
    public final RecordingCoordinator owner;

    public SessionStartHandler(RecordingCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (((SessionState) o).equals(SessionState.START)) {
            this.owner.sessionStarted = true;
        }
    }
}
