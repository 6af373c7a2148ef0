/*
 * Uploads one batch of sessions and reacts to the outcome. run() collects the batch's session IDs,
 * builds a request from the batch's JSON and sends it through the owner's network manager,
 * wrapping the anonymous callback in a ForwardingCallback. On success each listed session is first
 * set to sync_status 2 and then deleted from session_table. On error the failure is only logged
 * and the rows stay as they were.
 */
package app.session;

import android.content.ContentValues;

import app.db.SqlDatabase;
import app.db.TraceDatabase;
import app.network.DownloadRequest;
import app.valralin.Logger2;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.util.List;

public final class SyncBatchTask implements Runnable {

    public final SessionsBatchDTO batch;
    public final SessionSyncHost owner;

    public SyncBatchTask(SessionSyncHost owner, SessionsBatchDTO batch) {
        this.owner = owner;
        this.batch = batch;
    }

    @Override
    public void run() {
        // IDs are taken before sending, so both loops in the success handler work on the same
        // list.
        final List<String> ids = SessionMapper.toIDs(batch);

        DownloadRequest.Callback callback = new DownloadRequest.Callback() {
            @Override
            public void onSuccess(Object response) {
                owner.log("Synced a batch of " + batch.getSessions().size() + " session/s.");

                // Flag every session of the batch as synced (status 2)
                for (String id : ids) {
                    // The database is fetched again for each ID, and each update runs on its own,
                    // outside any transaction.
                    SqlDatabase database = TraceDatabase.getInstance().getDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("sync_status", Integer.valueOf(2));
                    try {
                        database.update("session_table", contentValues, "session_id = ? ",
                                new String[] { id });
                    } finally {
                        synchronized (database) {}
                    }
                }
                // Then remove the synced sessions
                for (String id : ids) {
                    SqlDatabase database = TraceDatabase.getInstance().getDatabase();
                    try {
                        database.delete("session_table", "session_id = ? ", new String[] { id });
                    } finally {
                        synchronized (database) {}
                    }
                }
            }

            @Override
            public void onError(Object error) {
                Throwable throwable = (Throwable) error;
                // No rows are changed here, so the sessions of a failed batch remain in the table.
                Logger2.error(throwable, "Error: " + throwable.getMessage() + " while syncing sessions", 0);
            }
        };
        DownloadRequest request = SessionMapper.toRequest(SessionMapper.toJson(batch));
        // The wrapper casts the response to RequestResponse and the error to Throwable before this
        // callback sees them.
        owner.service.networkManager.doRequestOnSameThread(1, request, new ForwardingCallback(callback));
    }
}
