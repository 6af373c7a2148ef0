/*
 * Rebuilds session_table in SQLite to match the schema chosen by version: version 2 uses 18
 * columns, and any other version uses 20, adding production_usage and stitched_session_lead. apply
 * runs the steps in a fixed order: create session_table_temp, copy rows across, drop
 * session_table, then rename the temp table into its place. For versions other than 2, it first
 * probes the live table and rebuilds only when production_usage is missing. Any failure falls back
 * to an empty table with the full schema.
 */
package location;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.migration.SchemaStep;

public final class SessionTableMigration implements SchemaStep
{

    public final void copyColumns(SQLiteDatabase db, String table, String tempTable, String columns) {
        // Version 2 inserts without a column list, so the 18 selected values must line up with all
        // 18 columns of the temp table. Other versions name the target columns, so any temp column
        // left out of the list gets its default.
        switch (this.version) {
            case 2:
                db.execSQL("INSERT INTO session_table_temp SELECT " + columns + " FROM session_table");
                return;
            default:
                db.execSQL("INSERT INTO session_table_temp(" + columns + ") SELECT " + columns + " FROM session_table");
                return;
        }
    }

    public final void createTable(SQLiteDatabase db, String tableName) {
        StringBuilder sb;
        String createTable;
        // Column types match in both branches; only the separators differ, and the default branch
        // adds two trailing columns.
        switch (this.version) {
            case 2:
                sb = new StringBuilder();
                // IF NOT EXISTS means a leftover session_table_temp is kept as it stands rather
                // than replaced.
                sb.append("CREATE TABLE IF NOT EXISTS ");
                sb.append(tableName);
                sb.append(" ( ");
                sb.append("session_id");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("started_at");
                sb.append(" INTEGER");
                sb.append(",");
                sb.append("duration");
                sb.append(" INTEGER");
                sb.append(",");
                sb.append("user_events");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("user_attributes");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("user_events_keys");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("user_attributes_keys");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("user_email");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("uuid");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("user_name");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("os");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("app_token");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("device");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("sdk_version");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("app_version");
                sb.append(" TEXT");
                sb.append(",");
                sb.append("crash_reporting_enabled");
                sb.append(" INTEGER");
                sb.append(",");
                sb.append("users_page_enabled");
                sb.append(" INTEGER");
                sb.append(",");
                sb.append("sync_status");
                sb.append(" INTEGER");
                sb.append(" )");
                createTable = sb.toString();
                break;
            default:
                sb = new StringBuilder();
                sb.append("CREATE TABLE IF NOT EXISTS ");
                sb.append(tableName);
                sb.append(" ( ");
                sb.append("session_id");
                sb.append(" TEXT, ");
                sb.append("started_at");
                sb.append(" INTEGER, ");
                sb.append("duration");
                sb.append(" INTEGER, ");
                sb.append("user_events");
                sb.append(" TEXT, ");
                sb.append("user_attributes");
                sb.append(" TEXT, ");
                sb.append("user_events_keys");
                sb.append(" TEXT, ");
                sb.append("user_attributes_keys");
                sb.append(" TEXT, ");
                sb.append("user_email");
                sb.append(" TEXT, ");
                sb.append("uuid");
                sb.append(" TEXT, ");
                sb.append("user_name");
                sb.append(" TEXT, ");
                sb.append("os");
                sb.append(" TEXT, ");
                sb.append("app_token");
                sb.append(" TEXT, ");
                sb.append("device");
                sb.append(" TEXT, ");
                sb.append("sdk_version");
                sb.append(" TEXT, ");
                sb.append("app_version");
                sb.append(" TEXT, ");
                sb.append("crash_reporting_enabled");
                sb.append(" INTEGER, ");
                sb.append("users_page_enabled");
                sb.append(" INTEGER, ");
                sb.append("sync_status");
                sb.append(" INTEGER, ");
                sb.append("production_usage");
                // Rows copied without this column get an empty string.
                sb.append(" TEXT DEFAULT \"\", ");
                sb.append("stitched_session_lead");
                sb.append(" INTEGER )");
                createTable = sb.toString();
        }
        db.execSQL(createTable);
    }

    public final void dropTable(SQLiteDatabase db, String table) {
        // Both versions drop the same table.
        switch (this.version) {
            case 2:
                db.execSQL("DROP TABLE IF EXISTS session_table");
                return;
            default:
                db.execSQL("DROP TABLE IF EXISTS session_table");
        }
    }

    @Override
    public final void apply(SQLiteDatabase db) {
        String columns;
        int i;
        switch (this.version) {
            case 2:
                // The temp table is created before the copy, and the old table is dropped before
                // the rename, because the rename needs the session_table name to be free.
                createTable(db, "session_table_temp");
                switch (this.version) {
                    case 2:
                        columns = "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status";
                        break;
                    default:
                        columns = "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead";
                }
                copyColumns(db, "session_table", "session_table_temp", columns);
                dropTable(db, "session_table");
                // The rename puts the rebuilt rows under the original name; until it runs, the
                // data lives only in session_table_temp.
                db.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
                return;
            default:
                try {
                    i = 0;
                    Cursor query = null;
                    try {
                        // LIMIT 0 returns no rows but still exposes the column names, so
                        // getColumnIndex gives -1 exactly when production_usage is absent.
                        query = db.rawQuery("SELECT * FROM session_table LIMIT 0", new String[0]);
                        if (query.getColumnIndex("production_usage") != -1) {
                            // If the probe itself fails, i stays at 0, so the rebuild is still
                            // attempted.
                            i = 1;
                        }
                    } catch (Exception e) {
                        // a failed probe is treated as a missing column
                    } finally {
                        if (query != null) {
                            query.close();
                        }
                    }
                    // Example: an old table with 19 columns that lacks production_usage gives i =
                    // 0. The temp table gets all 20 columns, 19 are copied, and production_usage
                    // is filled with an empty string.
                    if (i == 0) {
                        createTable(db, "session_table_temp");
                        switch (this.version) {
                            case 2:
                                columns = "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status";
                                break;
                            default:
                                // This list includes stitched_session_lead, so the copy needs the
                                // old table to have that column.
                                columns = "session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status,stitched_session_lead";
                        }
                        copyColumns(db, "session_table", "session_table_temp", columns);
                        dropTable(db, "session_table");
                        db.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
                    }
                } catch (Exception e) {
                    // If any statement throws, for example because the old table lacks a listed
                    // column, session_table is dropped and recreated empty with the current
                    // schema, losing its rows.
                    dropTable(db, "session_table");
                    createTable(db, "session_table");
                }
        }
    }

    public SessionTableMigration (
            int i) {
        super();
        // version is fixed at construction and read by every step.
        this.version=i;
    }



    /**
     * 2 selects the 18-column schema with an unconditional rebuild; any other value selects the
     * 20-column schema with a probed rebuild.
     */
    public final int version;
}
