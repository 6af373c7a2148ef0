/*
 * On success, logs and deletes the stored crash state for the id given at construction; on
 * failure, it only logs the error message.
 */
package crash;

import callbacks.OperationCallback;
import crashstorage.CrashStateFiles;
import logging.SdkLogger;

public final class CrashStateDeleteCallback implements OperationCallback {
    public final String crashId;

    public CrashStateDeleteCallback(String crashId) {
        this.crashId = crashId;
    }

    @Override
    public void onSuccess(Object o) {
        SdkLogger.logVerbose("IBG-CR","deleting crash:" + crashId);
        // A null id skips deletion, though the log line above still runs.
        if (crashId != null)
            CrashStateFiles.delete(crashId);
    }

    @Override
    public void onFailure(Throwable t) {
        SdkLogger.logError("IBG-CR","Error " + t.getMessage() + " while deleting crash state file");
    }
}
