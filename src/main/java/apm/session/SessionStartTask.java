/*
 * Starts an APM session on the recorder's executor. Under APMPlugin.lock, it creates and stores a
 * session only when none is current. It then runs first-session handling, the recorder's start
 * hook and every registered start listener. Listeners get both the created session and the copy
 * read back from storage by id. Exceptions thrown by execute itself are sent to the error
 * handler's reporter instead of propagating.
 */
package apm.session;

import com.instabug.apm.APMPlugin;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import errors.ExceptionReporter;
import locator.ServiceLocator;
import model.ScreenInfo;
import session.LaunchSession;
import storage.FindSessionOperation;
import storage.SessionStorageImpl;
import storage.StartSessionOperation;
import trace.TraceConfig;
import trace.TraceEnablement;

public final class SessionStartTask implements Runnable {

    public final ScreenInfo sessionData;
    public final AnalyticsRecorder manager;

    public SessionStartTask(AnalyticsRecorder manager, ScreenInfo sessionData) {
        this.manager = manager;
        this.sessionData = sessionData;
    }

    @Override
    public void run() {
        com.google.android.play.core.internal.f_2 reporter = manager.errorHandler;

        // Fails with NullPointerException before anything is scheduled if the recorder has no
        // error handler.
        Objects.requireNonNull(reporter);
        try {
            manager.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The plugin-wide lock makes the check for a current session and the creation
                    // of a new one a single step for all code using this lock, so two tasks cannot
                    // both create a session.
                    synchronized (APMPlugin.lock) {

                        LaunchSession v1Session = null;
                        if (manager.getCurrentSession() == null) {
                            SessionStorageImpl sessionStorage = (SessionStorageImpl) manager.sessionStorage;
                            LaunchSession v2Session = (LaunchSession) sessionStorage.databaseExecutor
                                    .get(new StartSessionOperation(sessionStorage, sessionData));

                            // Written under the recorder's monitor so that code synchronizing on
                            // the recorder sees the new session.
                            synchronized (manager) {
                                manager.currentSession = v2Session;
                            }
                            // Read back through the getter; if storage returned null, this stays
                            // null and every step below is skipped.
                            v1Session = manager.getCurrentSession();
                        } else {
                            // v1Session stays null on this path, so no first-session handling or
                            // listeners run.
                            manager.logger.log("Attempted to start session while another session is already running. Skipping..");
                        }

                        if (v1Session != null) {
                            // First-session handling runs only when the new id is the string "1".
                            // It is skipped when traceConfig is null, and the cast requires a
                            // TraceEnablement.
                            if ("1".equals(v1Session.id)) {
                                TraceConfig traceConfig = manager.traceConfig;
                                if (traceConfig != null) {
                                    ((TraceEnablement) traceConfig).handleFirstSession();
                                }
                            }

                            manager.onSessionStarted();

                            SessionStorageImpl sessionStorage = (SessionStorageImpl) manager.sessionStorage;
                            // Reads the stored row back by id, so listeners can compare the stored
                            // copy with the object returned at creation.
                            LaunchSession v2Session = (LaunchSession) sessionStorage.databaseExecutor
                                    .get(new FindSessionOperation(sessionStorage, v1Session.id));

                            // Listeners run on the executor thread while the plugin lock is still
                            // held, over an unmodifiable view of the shared set.
                            for (Object listener : Collections.unmodifiableCollection(
                                    (Set) ServiceLocator.getLruCache().sessionStartListeners)) {
                                ((SessionStartListener) listener).onNewSessionStarted(v1Session, v2Session);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            ((ExceptionReporter) reporter.d).report(e);
        }
    }
}
