/*
 * Ends sessions by handing an EndSessionsOperation, built from mode, timestamp and session id, to
 * the recorder's database executor. The Integer result, 0 by default, is discarded.
 */
package apm.session;

import storage.EndSessionsOperation;
import storage.SessionStorageImpl;

public final class SessionEndTask implements Runnable {

    public final String sessionId;
    public final long timestamp;
    public final AnalyticsRecorder manager;
    public final int mode;

    public SessionEndTask(AnalyticsRecorder manager, long timestamp) {
        this.manager = manager;
        // The only constructor leaves sessionId null and fixes mode at 1, so every task built here
        // uses the same mode.
        this.sessionId = null;
        this.timestamp = timestamp;
        this.mode = 1;
    }

    @Override
    public void run() {
        ((Integer) ((SessionStorageImpl) manager.sessionStorage).databaseExecutor
                .getOrDefault(new EndSessionsOperation(mode, timestamp, sessionId), 0)).intValue();
    }
}
