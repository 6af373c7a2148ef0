/*
 * Wraps a file so its age since last modification can be measured.
 */
package app.dataretention;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public class CacheFile {
    public final File file;

    public CacheFile(File fileToRemove) {
        this.file = fileToRemove;
    }

    /**
     * A missing file reports lastModified as zero, so its age equals the whole current time.
     */
    public long getAgeMillis() {
        return TimeUtils.currentTimeMillis() - this.file.lastModified();
    }
}
