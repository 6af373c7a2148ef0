/*
 * Runnable that calls AnrUploader.upload only when the static d_2.b() lookup returns non-null.
 * Otherwise it logs an error. Any exception from the upload is caught and logged, so it never
 * escapes the running thread.
 */
package anr;

import logging.ErrorLogger;

public final class AnrUploadTask implements Runnable {
    @Override
    public final void run() {
        if (com.instabug.library.d_2.b() != null) {
            try {
                AnrUploader.upload();
            } catch (Exception e) {
                ErrorLogger.logErrorWithThrowable("IBG-CR", "Error " + e.getMessage() + " occurred while uploading ANRs", e);
            }
        } else {
            ErrorLogger.logError("IBG-CR", "Couldn't upload ANRs due to null context");
        }
    }
}
