/*
 * Runnable that uploads one fixed batch of log files, with its credentials, to the manager's
 * uploader when run. It does nothing if the manager has no uploader at that moment.
 */
package app.logs.sync;

import app.logging.SdkLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class LogUploadTask implements Runnable {
    public final LogsManager logsManager;
    public final File[] logFiles;
    public final String apiToken;
    public final String userEmail;
    public final String authSecret;

    @Override // java.lang.Runnable
    public final void run() {
        // The uploader is read when the task runs, not when it is built, so the current one is
        // used. Encoding failures are logged here and not rethrown, so run() always returns
        // normally for them.
        LogsUploader uploader = logsManager.uploader;
        if (uploader != null) {
            try {
                uploader.uploadLogs(Arrays.asList(this.logFiles), this.apiToken, this.userEmail, this.authSecret);
            } catch (UnsupportedEncodingException e) {
                SdkLogger.logErrorWithThrowable("IBG-Core", "error while syncing logs", e);
            }
        }
    }

    public LogUploadTask(LogsManager logsManager, File[] logFiles, String apiToken, String userEmail, String authSecret) {
        this.logsManager = logsManager;
        this.logFiles = logFiles;
        this.apiToken = apiToken;
        this.userEmail = userEmail;
        this.authSecret = authSecret;
    }
}
