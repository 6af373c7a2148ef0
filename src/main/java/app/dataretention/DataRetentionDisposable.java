/*
 * Wraps one CacheFile so that dispose deletes its file through FileUtils.deleteFile.
 */
package app.dataretention;

import util.FileUtils;

public class DataRetentionDisposable implements com.instabug.library.internal.dataretention.core.c_2 {

    public final CacheFile cacheFile;

    public DataRetentionDisposable(CacheFile action) {
        this.cacheFile = action;
    }

    @Override
    public void dispose() {
        FileUtils.deleteFile(this.cacheFile.file);
    }
}
