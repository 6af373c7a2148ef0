package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * A step run against a database, such as creating or dropping a table.
 */
@FunctionalInterface
public interface SchemaStep {
    /**
     * Applies this step to db; SchemaMigration tolerates a null db only for variant 0.
     */
    void apply(SQLiteDatabase db);
}
