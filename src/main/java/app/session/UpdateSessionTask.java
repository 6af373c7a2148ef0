/*
 * Renames a session's uuid inside a database transaction: every row of session_table whose uuid
 * equals lookupUuid gets the new uuid value, and then the emitter is signalled.
 */
package app.session;

import android.content.ContentValues;

import app.completable.CompletableAction;
import app.completable.CompletionEmitter;
import app.db.SqlDatabase;
import app.db.TraceDatabase;

public final class UpdateSessionTask implements CompletableAction {
    public final String uuid;
    public final String lookupUuid;

    /**
     * The first argument is the new value and the second is the one to look up.
     */
    public UpdateSessionTask(String uuid, String lookupUuid) {
        this.uuid = uuid;
        this.lookupUuid = lookupUuid;
    }

    @Override
    public void execute(CompletionEmitter callback) {
        SqlDatabase database = TraceDatabase.getInstance().getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("uuid", uuid);
        try {
            database.beginTransaction();
            // With no matching row nothing changes, yet onComplete still fires.
            database.update("session_table", contentValues, "uuid = ? ",
                    new String[] { lookupUuid });
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Takes the database's lock once before going on
            synchronized (database) {}
        }
        // Skipped when the update throws, since the exception propagates.
        callback.onComplete();
    }
}
