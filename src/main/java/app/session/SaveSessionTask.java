/*
 * Stores one session in session_table inside a database transaction and then signals the emitter.
 * It inserts the mapped row first and, when the insert reports -1, updates the row whose
 * session_id matches the session's ID instead.
 */
package app.session;

import android.content.ContentValues;

import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;

import app.completable.CompletableAction;
import app.completable.CompletionEmitter;
import app.db.SqlDatabase;
import app.db.TraceDatabase;

public final class SaveSessionTask implements CompletableAction {
    public final SessionLocalEntity session;

    public SaveSessionTask(SessionLocalEntity session) {
        this.session = session;
    }

    @Override
    public void execute(CompletionEmitter callback) {
        // Mapped once before the transaction, so the insert and the fallback update write the same
        // column values.
        final ContentValues contentValues = SessionMapper.toContentValues(session);
        SqlDatabase database = TraceDatabase.getInstance().getDatabase();
        try {
            database.beginTransaction();
            long sessionId = database.insert("session_table", contentValues);

            // The insert failed, so update the existing row of this session instead
            if (sessionId == -1) {
                database.update("session_table", contentValues, "session_id = ? ",
                        new String[] { String.valueOf(session.getId()) });
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Takes the database's lock once before going on
            synchronized (database) {}
        }
        // Reached only when nothing in the try block threw; an exception skips onComplete and
        // propagates to the caller.
        callback.onComplete();
    }
}
