/*
 * Deletes a feature request's row from feature_requests_table by its feature id inside one
 * database transaction, logging any failure instead of throwing.
 */
package app.featurerequest;

import cache.FeatureRequestsCacheManager;
import database.DatabaseManager;
import database.SqlDatabase;
import app.valralin.Logger2;

public final class FeatureRequestDeleteTask implements Runnable {
    public final FeatureRequestItem item;

    public FeatureRequestDeleteTask(FeatureRequestItem featureRequestItem) {
        this.item = featureRequestItem;
    }

    @Override
    public final void run() {
        String id = "" + this.item.feature.t();
        // Holding the FeatureRequestsCacheManager class lock keeps this delete from interleaving
        // with any other block synchronized on that class.
        synchronized (FeatureRequestsCacheManager.class) {
            SqlDatabase db = DatabaseManager.getInstance().openDatabase();
            String[] whereArgs = {id};
            db.beginTransaction();
            try {
                db.delete("feature_requests_table", "_id=? ", whereArgs);
                // Reached only if delete did not throw; on an error the catch logs it and
                // endTransaction runs with the transaction unmarked.
                db.setTransactionSuccessful();
            } catch (OutOfMemoryError | Exception e) {
                Logger2.reportNonFatal(e, "Error while deleting feature-request: " + e.getMessage(), 0);
            } finally {
                db.endTransaction();
                synchronized (db) {
                }
            }
        }
    }
}
