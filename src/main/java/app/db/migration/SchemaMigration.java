/*
 * Runs one of two schema changes on an SQLite database, picked by the variant fixed at
 * construction: 0 may drop bugs_table, and any other value creates anrs_table. Both statements use
 * IF EXISTS or IF NOT EXISTS, so running a step again leaves the schema as it is.
 */
package app.db.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SchemaMigration implements SchemaStep {

    // 0 drops an empty or unreadable bugs table; any other value creates the ANR table.
    public final int variant;

    public SchemaMigration(int variant) {
        this.variant = variant;
    }

    @Override
    public final void apply(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                // Drops the bugs table when it holds no rows or cannot be read.
                if (db != null) {
                    // All columns and rows are queried only to count them, and try-with-resources
                    // closes the cursor on every path.
                    try (Cursor cursor = db.query("bugs_table", null, null, null, null, null, null)) {
                        if (cursor == null || cursor.getCount() <= 0) {
                            db.execSQL("DROP TABLE IF EXISTS bugs_table");
                        }
                    } catch (Exception ignored) {
                        db.execSQL("DROP TABLE IF EXISTS bugs_table");
                    }
                }
                break;
            default:
                db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table (" +
                        " anr_id TEXT, " +
                        "anr_main_thread_data TEXT, " +
                        "anr_rest_of_threads_data TEXT, " +
                        "anr_upload_state INTEGER, " +
                        "temporary_server_token TEXT, " +
                        "state TEXT, " +
                        "long_message TEXT DEFAULT \"\")");
                break;
        }
    }
}
