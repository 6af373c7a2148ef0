/*
 * Runs one SQL statement on a DatabaseHandle as a Runnable with no result. It opens the database
 * first, executes only if the handle then reports it open, and otherwise logs a warning.
 * Exceptions and OutOfMemoryError are both caught, reported as non-fatal with level 0, and then
 * logged as a warning with the error message.
 */
package app.database;

import android.annotation.SuppressLint;

import app.valralin.Logger2;

public final class ExecSqlTask implements Runnable {
    public final DatabaseHandle database;
    public final String sql;

    public ExecSqlTask(DatabaseHandle databaseHandle, String str) {
        this.database = databaseHandle;
        this.sql = str;
    }

    @Override
    @SuppressLint({"ERADICATE_NULLABLE_DEREFERENCE"})
    public void run() {
        // Must come before the open check, which is consulted right after.
        this.database.openDatabase();
        Throwable error;
        try {
            if (this.database.isDatabaseOpen()) {
                this.database.sqliteDatabase.execSQL(this.sql);
                return;
            }
            this.database.logOperationFailedWarning("DB execution a sql failed");
            return;
        } catch (Exception e) {
            error = e;
            Logger2.reportNonFatalWithLevel(error,
                    android.support.v4.media.c_2.e("DB execution a sql failed: ").append(error.getMessage()).toString(), 0);
        } catch (OutOfMemoryError e2) {
            error = e2;
            Logger2.reportNonFatalWithLevel(error,
                    android.support.v4.media.c_2.e("DB execution a sql failed: ").append(error.getMessage()).toString(), 0);
        }
        // Reached only after one of the catches, so error is always set here.
        this.database.logOperationFailedWarning("DB execution a sql failed due to: " + error.getMessage());
    }
}
