package cache.disk;

import com.instabug.library.util.TimeUtils;

import files.FileUtils;

import java.io.File;

import app.dataretention.CacheFile;

public final class FileAgeTracker extends CacheFile {
    public FileAgeTracker(File file) {
        super(file);
    }

    @Override
    public final long getAgeMillis() {
        // Returns -1 when no creation time is known.
        long createdOn = FileUtils.getCreationTime(file);
        // Fall back to the last modification time when no creation time is known
        if (createdOn == -1L) {
            return TimeUtils.currentTimeMillis() - file.lastModified();
        }
        // For example, created at 1000 ms and now 5000 ms gives an age of 4000 ms.
        return TimeUtils.currentTimeMillis() - createdOn;
    }
}
