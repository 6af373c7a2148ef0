/*
 * Runs against the current launch session and finishes any of its execution traces still marked
 * unfinished by recording a duration measured up to now. It reads the traces through the cleaner's
 * DatabaseTraceStore, then for each unfinished one checks via the store's executor where the
 * duration should go: the store if the check returns true, otherwise the cleaner's session.
 * Nothing happens when there is no current session or no database.
 */
package app.trace3;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

import database.SqlDatabase;
import database.TraceDatabase;

import locator.ServiceLocator;

import model.ExecutionTrace;
import model.LaunchSession;

import valralin.ValraLin;

import apm.session.AnalyticsRecorder;

import tracing.DatabaseTraceStore;
import app.trace2.ExecutionTraceCheck;

public final class TraceCloseTask implements Runnable {

    /**
     * Supplies the store, session and session manager used here, and is also the lock held while
     * recording.
     */
    public final StaleTraceCleaner cleaner;

    public TraceCloseTask(StaleTraceCleaner cleaner2) {
        this.cleaner = cleaner2;
    }

    @Override
    public final void run() {
        LaunchSession currentSession = ((AnalyticsRecorder) ServiceLocator.getSessionManager()).getCurrentSession();
        if (currentSession != null) {
            StaleTraceCleaner staleTraceCleaner = cleaner;
            String sessionId = currentSession.id;
            DatabaseTraceStore traceStore = (DatabaseTraceStore) staleTraceCleaner.store;
            TraceDatabase traceDatabase = traceStore.database;
            ArrayList<ExecutionTrace> traces = null;
            Cursor cursor = null;
            if (traceDatabase != null) {
                SqlDatabase db = traceDatabase.open();
                String[] selectionArgs = {sessionId};
                try {
                    // Selects only rows whose session_id matches the current session, passed as a
                    // bound argument.
                    cursor = db.query("execution_traces", null, "session_id = ?", selectionArgs);
                    traces = traceStore.parseTraces(db, cursor);
                    synchronized (db) {}
                } catch (Exception e) {
                    traceStore.logger.error("DB execution a sql failed: " + e.getMessage(), e);
                    ValraLin.report(e, "DB execution a sql failed: " + e.getMessage(), 0);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (traces != null) {
                Iterator it = traces.iterator();
                while (it.hasNext()) {
                    ExecutionTrace trace = (ExecutionTrace) it.next();
                    // Only rows still at duration -1 are closed; finished traces keep their stored
                    // duration.
                    if (trace.duration == -1L) {
                        StaleTraceCleaner staleTraceCleaner2 = cleaner;
                        long id = trace.id;
                        // Elapsed time from the trace's start to now, for example startTime 1000
                        // and a current time of 4500 give 3500 ms.
                        long currentTimeMillis = System.currentTimeMillis() - trace.startTime;
                        // Holding the cleaner's monitor makes the check and the record happen as
                        // one step against other code that locks the same cleaner.
                        synchronized (staleTraceCleaner2) {
                            DatabaseTraceStore databaseTraceStore = (DatabaseTraceStore) staleTraceCleaner2.store;
                            // Runs an ExecutionTraceCheck for this id on the store's executor with
                            // Boolean.FALSE as the second argument; a true result records on the
                            // store, anything else falls through to the session.
                            if (((Boolean) databaseTraceStore.executor.execute(new ExecutionTraceCheck(databaseTraceStore, id), Boolean.FALSE)).booleanValue()) {
                                ((DatabaseTraceStore) staleTraceCleaner2.store).record(id, currentTimeMillis, ((AnalyticsRecorder) staleTraceCleaner2.sessionSource).getCurrentSession() == null);
                            } else {
                                // The last argument is true when the session manager has no
                                // current session at the moment of recording.
                                staleTraceCleaner2.session.record(id, currentTimeMillis, ((AnalyticsRecorder) staleTraceCleaner2.sessionSource).getCurrentSession() == null);
                            }
                        }
                    }
                }
            }
        }
    }
}
