/*
 * Watches the external images collection of the media store and reports screenshots. onChange
 * takes only single-row URIs, and on API 30 and above it waits until an insert and then an update
 * have been notified. It then reads the row's display name and file path, and if both look like a
 * screenshot it hands a Uri made from the file to the ScreenshotCallback inside a Runnable.
 * pendingFlags is the only state kept between notifications.
 */
package app.recording;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import capture.ScreenshotCallback;

import files.UriUtils;

import logging.CoreLog;

import java.io.File;

public final class ScreenshotObserver extends ContentObserver {
    public final ScreenshotCallback listener;
    /**
     * Flags collected over successive onChange calls on API 30+; set back to 0 after a stray
     * update or once a row is read.
     */
    public int pendingFlags = 0;
    public final String externalContentUri;
    public final String[] projection = {"_id", "_display_name", "_data"};
    public ContentResolver resolver;

    public ScreenshotObserver(Handler handler, ContentResolver contentResolver, ScreenshotCallback callback) {
        super(handler);
        // Kept as a string so onChange can build the row-URI regex from it: the collection URI, a
        // slash, then a numeric id.
        StringBuilder sb = new StringBuilder();
        sb.append(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.externalContentUri = sb.toString();
        this.resolver = contentResolver;
        this.listener = callback;
    }

    @Override
    public final void onChange(boolean selfChange, final Uri uri, int flags) {
        boolean shouldProcess = true;
        if (uri != null && uri.toString().matches(this.externalContentUri + "/[0-9]+")) {
            // On API 30+ the flags of successive notifications are collected; the row is only read
            // once both flag 4 and flag 8 have been seen.
            if (Build.VERSION.SDK_INT >= 30) {
                // 4 and 8 are ContentResolver.NOTIFY_INSERT and NOTIFY_UPDATE. Trace: an insert
                // gives pendingFlags 4 and returns; the next update finds 4 set, ORs to 12 and
                // proceeds; an update with no insert recorded resets to 0 instead.
                boolean isUpdate = (flags & 8) != 0;
                if (isUpdate && (this.pendingFlags & 4) == 0) {
                    this.pendingFlags = 0;
                } else {
                    this.pendingFlags |= flags;
                }
            }
            if (Build.VERSION.SDK_INT >= 30
                    && ((this.pendingFlags & 4) == 0 || (this.pendingFlags & 8) == 0)) {
                shouldProcess = false;
            }
            if (!shouldProcess) {
                return;
            }
            // Cleared so the next row needs its own insert/update pair.
            this.pendingFlags = 0;
            Cursor query = this.resolver.query(uri, this.projection, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        String name = query.getString(query.getColumnIndex("_display_name"));
                        final String fullPath = query.getString(query.getColumnIndex("_data"));
                        // The path test runs on the lowercased path, e.g. …/screenshots/x.png; the
                        // name must also start with screenshot, ignoring case.
                        if (ScreenshotPattern.SCREENSHOT_PATTERN.matcher(fullPath.toLowerCase()).find()
                                && name.toLowerCase().startsWith("screenshot")) {
                            // The Runnable only uses the fullPath String, never the cursor, which
                            // this method closes at the end.
                            com.instabug.library.util.threading.d_2.n(new Runnable() {
                                @Override
                                public void run() {
                                    Context context = com.instabug.library.d_2.b();
                                    File file = new File(fullPath);
                                    CoreLog.logDebug("IBG-Core", "Creating new Uri for screenshot: " + file + " {" + file.getPath() + "}");
                                    Uri path = UriUtils.createUri(context, Uri.fromFile(file), null);
                                    ScreenshotCallback callback = ScreenshotObserver.this.listener;
                                    if (callback != null) {
                                        callback.onScreenshotCaptured(path);
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable th) {
                    // Closes the cursor, keeps any close error as suppressed and rethrows the
                    // original, so the close at the end runs only on success.
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
            }
            if (query != null) {
                query.close();
            }
        }
    }
}
