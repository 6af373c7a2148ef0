/*
 * Wipes execution traces: deletes every row of execution_traces, clears the cleaner's session,
 * then asks the reporter, if present, to clean.
 */
package app.db.cleanup;

import app.trace3.StaleTraceCleaner;
import app.trace.TraceHandler;
import database.SqlDatabase;
import database.TraceDatabase;
import storage.TraceStorage;
import tracing.TraceCleaner;

public final class DeleteExecutionTracesTask implements Runnable {

    public final TraceHandler handler;

    @Override // java.lang.Runnable
    public final void run() {
        // The handler must be a StaleTraceCleaner, or this cast throws.
        StaleTraceCleaner staleTraceCleaner = (StaleTraceCleaner) this.handler;
        TraceDatabase traceDatabase = ((TraceStorage) staleTraceCleaner.store).database;
        if (traceDatabase != null) {
            SqlDatabase sqlDatabase = traceDatabase.getSqlDatabase();
            if (sqlDatabase != null) {
                sqlDatabase.execute("delete from execution_traces");
                synchronized (sqlDatabase) {
                }
            }
        }
        // Runs even when the database or its SQL handle is null and the delete was skipped.
        staleTraceCleaner.session.clear();
        TraceCleaner traceCleaner = staleTraceCleaner.reporter;
        if (traceCleaner != null) {
            traceCleaner.clean();
        }
    }

    public DeleteExecutionTracesTask(TraceHandler handler) {
        this.handler = handler;
    }
}
