/*
 * Inserts one row into the "non_fatal_occurrence" table, which is fixed in the constructor, and
 * returns the new row id or -1 on failure. It opens the database, inserts only if the handle
 * reports it open, and otherwise warns. Exception and OutOfMemoryError are both caught, reported
 * as non-fatal, then logged as a warning before returning -1.
 */
package app.database;

import android.annotation.SuppressLint;

import app.functions.ResultTask;
import app.valralin.Logger2;

public final class InsertIgnoreTask implements ResultTask {
    public final DatabaseHandle database;
    public final String nullColumnHack;
    public final String table;
    public final ContentValuesBuilder values;

    public InsertIgnoreTask(DatabaseHandle databaseHandle, ContentValuesBuilder contentValuesBuilder) {
        this.database = databaseHandle;
        this.table = "non_fatal_occurrence";
        // With no null-column hack, a builder whose values are all null gives empty ContentValues,
        // and that insert fails, ending in the -1 path.
        this.nullColumnHack = null;
        this.values = contentValuesBuilder;
    }

    @Override
    @SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE", "ERADICATE_NULLABLE_DEREFERENCE"})
    public Object run() {
        this.database.openDatabase();
        Throwable error;
        try {
            if (this.database.isDatabaseOpen()) {
                // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so a row that violates a
                // unique or other constraint is dropped without raising an error.
                return this.database.sqliteDatabase.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 4);
            }
            this.database.logOperationFailedWarning("DB insertion with on conflict failed");
            return -1L;
        } catch (Exception e) {
            error = e;
            Logger2.reportNonFatal(error,
                    android.support.v4.media.c_2.e("DB insertion with on conflict failed: ").append(error.getMessage())
                    .toString());
        } catch (OutOfMemoryError e2) {
            error = e2;
            Logger2.reportNonFatal(error,
                    android.support.v4.media.c_2.e("DB insertion with on conflict failed: ").append(error.getMessage())
                    .toString());
        }
        this.database.logOperationFailedWarning("DB insertion with on conflict failed due to: " + error.getMessage());
        // Reached only after a catch; callers get the same -1 as when the database is not open.
        return -1L;
    }
}
