/*
 * Runs a migration to the given version on an SQLite database through NonFatalDatabase, retrying
 * the migrate step while it keeps returning true. Any exception resets the database and reports a
 * non-fatal error naming the version.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.valralin.Logger2;
import app.storage.DatabaseReset;
import app.storage.NonFatalDatabase;
import app.util5.AppUtils;

public final class MigrationTask implements Runnable {

    public final SQLiteDatabase database;
    public final int version;

    public MigrationTask(SQLiteDatabase database, int version) {
        this.database = database;
        this.version = version;
    }

    @Override
    public final void run() {
        if (database == null) return;
        try {
            NonFatalDatabase nonFatalDatabase = new NonFatalDatabase(database);
            // Each true result triggers one more attempt, up to three in all, and one
            // recreateTable call. So results of true, true, false recreate the table twice.
            if (nonFatalDatabase.migrate(version)) {
                if (nonFatalDatabase.migrate(version)) {
                    if (nonFatalDatabase.migrate(version))
                        nonFatalDatabase.recreateTable();
                    nonFatalDatabase.recreateTable();
                }
                nonFatalDatabase.recreateTable();
            }
        } catch (Exception e) {
            new DatabaseReset(database).reset();
            Logger2.reportNonFatal(e, AppUtils.concatAny("Couldn't run migration on DB version ", version), 0);
        }
    }
}
