/*
 * Queries every column and row of one table, capped by the limit string, and wraps the cursor in a
 * CursorWrapper. Only the table and the limit vary, and every other query part is null. Errors are
 * logged, not thrown, and run then returns null.
 */
package app.database;

import android.annotation.SuppressLint;

import app.functions.ResultTask;
import app.logging.SdkLogger;
import app.valralin.Logger2;

import java.util.List;

public final class SelectWithLimitTask implements ResultTask {

    public final DatabaseHandle dbHandle;
    public final String table;
    public final String[] columns = null;
    public final String selection = null;
    public final List selectionArgs = null;
    public final String groupBy = null;
    public final String having = null;
    public final String orderBy = null;
    public final String limit;

    public SelectWithLimitTask(DatabaseHandle dbHandle, String table, String limit) {
        this.dbHandle = dbHandle;
        this.table = table;
        this.limit = limit;
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public final Object run() {
        Object result = null;

        dbHandle.ensureOpen();

        try {
            // With null selectionArgs, toProjection gives an empty argument array. Null columns
            // make SQLiteDatabase return all columns.
            if (dbHandle.isOpen())
                result = new CursorWrapper(dbHandle.database.query(table, columns, selection, QueryColumn.toProjection(selectionArgs), groupBy, having, orderBy, limit));
            else
                dbHandle.logFailure("DB query failed");
        } catch (Exception e) {
            Logger2.logNonFatal(e, "DB query failed: " + e.getMessage());
            dbHandle.logFailure("DB query failed due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            // Out-of-memory errors are also written to the SDK error log under the IBG-Core tag
            // before the usual non-fatal report.
            SdkLogger.logError("IBG-Core", "DB query failed: " + e.getMessage());
            Logger2.logNonFatal(e, "DB query failed: " + e.getMessage());
            dbHandle.logFailure("DB query failed due to: " + e.getMessage());
        }

        return result;
    }
}
