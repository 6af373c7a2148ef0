/*
 * Runs a single SQLite query on the DatabaseHandle's database and wraps the cursor in a
 * CursorWrapper. Selection arguments come from QueryColumn values, which are encrypted as
 * toProjection decides. Grouping, having and ordering are always null. Failures are logged rather
 * than thrown, so run returns null when the database isn't open or the query fails.
 */
package app.database;

import android.annotation.SuppressLint;

import app.functions.ResultTask;
import app.valralin.Logger2;

import java.util.List;

public final class SelectTask implements ResultTask {

    public final DatabaseHandle dbHandle;
    public final String table;
    public final String[] columns;
    public final String selection;
    public final List selectionArgs;
    public final String groupBy = null;
    public final String having = null;
    public final String orderBy = null;

    public SelectTask(DatabaseHandle dbHandle, String table, String[] columns, String selection, List<QueryColumn> selectionArgs) {
        this.dbHandle = dbHandle;
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public final Object run() {
        Object result = null;

        // isOpen is still checked after ensureOpen. A closed handle leads to a logged failure and
        // a null result.
        dbHandle.ensureOpen();

        try {
            if (dbHandle.isOpen())
                result = new CursorWrapper(dbHandle.database.query(table, columns, selection, QueryColumn.toProjection(selectionArgs), groupBy, having, orderBy));
            else
                dbHandle.logFailure("DB query faile");
        } catch (Exception | OutOfMemoryError e) {
            Logger2.logNonFatal(e, "DB query failed: " + e.getMessage());
            dbHandle.logFailure("DB query faile due to: " + e.getMessage());
        }

        return result;
    }
}
