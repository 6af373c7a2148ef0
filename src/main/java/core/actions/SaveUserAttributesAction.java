/*
 * Action that writes one UserAttributes row inside a database transaction while holding the
 * UserAttributesDatabase class lock. Because of that lock, it cannot interleave with any other
 * code that locks the same class object.
 */
package core.actions;

import attributes.UserAttributesDatabase;
import database.SqlDatabase;
import database.TraceDatabase;
import model.UserAttributes;

public final class SaveUserAttributesAction implements Action {

    public final UserAttributes attributes;

    public SaveUserAttributesAction(UserAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public final void run() {
        UserAttributes attributes = this.attributes;
        synchronized (UserAttributesDatabase.class) {
            SqlDatabase database = TraceDatabase.getInstance().openDatabase();
            database.beginTransaction();
            try {
                // insert reports failure by returning -1 rather than throwing. In that case
                // insertAttributes is tried before the transaction is marked successful.
                long rowId = database.insert("user_attributes_table", UserAttributesDatabase.toContentValues(attributes));
                // falls back to a dedicated insert when the write returns -1
                if (rowId == -1L) {
                    UserAttributesDatabase.insertAttributes(attributes);
                }

                // Reached only if the insert and any fallback did not throw. Otherwise the finally
                // block ends the transaction without it being marked successful.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                // acquires and releases the database lock
                synchronized (database) {
                }
            }
        }
    }

}
