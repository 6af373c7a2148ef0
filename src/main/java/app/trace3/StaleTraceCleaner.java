/*
 * At startup, finds execution traces still marked unfinished from a previous run, logs a warning
 * for each named one, deletes them all and then ends the trace session. The constructor pulls the
 * store, session, session manager and reporter from the service locator; TraceCloseTask later uses
 * the same store, session and session source to record durations, locking on this object.
 */
package app.trace3;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

import cleanup.TraceCleaner;

import database.SqlDatabase;
import database.TraceDatabase;

import locator.ServiceLocator;

import model.ExecutionTrace;

import valralin.ValraLin;

import apm.session.SessionComponent;

import tracing.DatabaseTraceStore;
import tracing.TraceSession;
import tracing.TraceStore;

public final class StaleTraceCleaner implements TraceCloseTaskSource {

    public SessionComponent sessionSource;
    public TraceStore store = ServiceLocator.getCacheStore();
    public TraceSession session = ServiceLocator.getDatabaseManager();
    public TraceCleaner reporter;

    /**
     * The getters run between init and prepare, so the session manager and reporter are fetched
     * after the locator is initialised.
     */
    public StaleTraceCleaner() {
        ServiceLocator.init();
        sessionSource = ServiceLocator.getSessionManager();
        reporter = ServiceLocator.getDeviceInfo();
        ServiceLocator.prepare();
    }

    // Warns about traces the last session left unfinished, deletes them and ends the trace session.
    public final void cleanStaleTraces() {
        // Assumes the cache store is a DatabaseTraceStore; any other store type would fail with a
        // ClassCastException.
        DatabaseTraceStore databaseTraceStore = (DatabaseTraceStore) this.store;
        TraceDatabase traceDatabase = databaseTraceStore.database;
        // With no database, the query and delete are skipped and only the session is ended.
        if (traceDatabase != null) {
            Cursor cursor = null;
            ArrayList<ExecutionTrace> traces = null;
            SqlDatabase db = traceDatabase.open();
            try {
                // A duration of -1 marks a trace that was started but never finished.
                cursor = db.rawQuery("select * from execution_traces where duration = -1");
                traces = databaseTraceStore.parseTraces(db, cursor);
                synchronized (db) {}
            } catch (Exception e) {
                databaseTraceStore.logger.error("DB execution a sql failed: " + e.getMessage(), e);
                ValraLin.report(e, "DB execution a sql failed: " + e.getMessage(), 0);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (traces != null) {
                Iterator iterator = traces.iterator();
                while (iterator.hasNext()) {
                    String name = ((ExecutionTrace) iterator.next()).name;
                    if (name != null) {
                        // The "$s" placeholder is swapped for the trace name with replace, not
                        // String.format.
                        databaseTraceStore.logger.warn("Execution trace \"$s\" wasn't saved because it didn't end last session."
                                .replace("$s", name));
                    }
                }
            }
            // Opens the database a second time for the delete, after the cursor has been closed.
            SqlDatabase open = databaseTraceStore.database.open();
            open.execSQL("delete from execution_traces where duration = -1");
            synchronized (open) {}
        }
        this.session.end();
    }
}
