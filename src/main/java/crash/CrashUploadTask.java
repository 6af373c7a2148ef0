/*
 * Runnable whose work is chosen by an int mode fixed at construction, with shared instances for
 * modes 0 and 1. In mode 0 it passes d_2.b() to CrashUploader, uploading crashes before crash
 * states; other modes walk the stored announcements, calling e(0) on each and saving it back.
 */
package crash;

import java.util.ArrayList;

import announcementcache.AnnouncementStore;
import com.instabug.library.d_2;
import com.instabug.survey.announcements.models.Announcement;
import logging.SdkLogger;

public final class CrashUploadTask implements Runnable {
    public final int mode;

    public CrashUploadTask(int mode) {
        this.mode = mode;
    }

    public static final CrashUploadTask UPLOAD_CRASHES = new CrashUploadTask(0);
    public static final CrashUploadTask RESET_ANNOUNCEMENTS = new CrashUploadTask(1);

    @Override
    public void run() {
        // Mode 0 uploads pending crashes; any other mode resets the stored announcements
        switch (mode) {
            case 0:
                // A null result skips both uploads and only logs at debug level.
                if (d_2.b() != null) {
                    try {
                        CrashUploader.uploadCrashes(d_2.b());
                        CrashUploader.uploadCrashStates(d_2.b());
                    } catch (Exception e) {
                        SdkLogger.logErrorWithThrowable("IBG-CR","Error " + e.getMessage() + "occurred while uploading crashes", e);
                    }
                } else {
                    SdkLogger.logDebug("IBG-CR","Context was null while uploading Crashes");
                }
                break;
            default:
                final ArrayList<Announcement> announcements = (ArrayList<Announcement>) AnnouncementStore.getAnnouncements();
                for (Announcement announcement : announcements) {
                    announcement.e(0);
                    AnnouncementStore.saveAnnouncement(announcement);
                }
                break;
        }
    }
}
