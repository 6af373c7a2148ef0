/*
 * Builds the list of disposables that delete stale files for data retention. It gathers cleanup
 * targets, which here is only the logs directory and only when d_2.b() yields a context. It then
 * lists each target's directory and wraps either every file or only the files older than a limit
 * in DataRetentionDisposable objects. Nothing is deleted here; a file is removed only when dispose
 * is called on its disposable.
 */
package app.dataretention;

import android.content.Context;

import cache.disk.DiskCacheStore;
import cache.disk.FileAgeTracker;

import files.BitmapFileSaver;

import logging.Logger;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

public final class CacheFileCollector extends com.instabug.library.internal.dataretention.core.b_2<CacheConfig> {
    public CacheFileCollector(androidx.camera.core.impl.utils.executor.c_2 provider) {
        super(provider);
    }

    public static CacheFileCollector create() {
        return new CacheFileCollector(new androidx.camera.core.impl.utils.executor.c_2());
    }

    @Override
    public Collection<com.instabug.library.internal.dataretention.core.c_2> a() {
        Collection<CacheConfig> collection;
        Collection<com.instabug.library.internal.dataretention.core.c_2> disposables;
        LinkedList<com.instabug.library.internal.dataretention.core.c_2> linkedList = new LinkedList<>();
        Context context = com.instabug.library.d_2.b();
        // Without a context no logs path can be resolved, so the loop runs over an empty list and
        // an empty result is returned.
        Collection<CacheConfig> singleton = context == null ? null : Collections.<CacheConfig>singleton(new DiskCacheStore(BitmapFileSaver.getLogsDirectory(context).getAbsolutePath(), com.instabug.library.internal.dataretention.core.a_2.LOGS));
        if (singleton == null) {
            collection = Collections.emptyList();
        } else {
            collection = singleton;
        }
        for (CacheConfig cacheConfig : collection) {
            RetentionConfig pathConfig = cacheConfig.getPathConfig();
            com.instabug.library.internal.dataretention.core.a_2 retention = cacheConfig.K();
            // The cast throws ClassCastException unless getPathConfig returns a FileSystemConfig;
            // only its path is read.
            FileSystemConfig fileSystemConfig = (FileSystemConfig) pathConfig;
            String str = fileSystemConfig.path;
            LinkedList<CacheFile> linkedList2 = new LinkedList<>();
            try {
                File file = new File(str);
                File[] listFiles = file.listFiles();
                // listFiles returns null for a missing path or a non-directory, so such a target
                // yields no candidates; subdirectories are listed like files.
                if (file.exists() && listFiles != null) {
                    for (File file2 : listFiles) {
                        linkedList2.add(new FileAgeTracker(file2));
                    }
                }
            } catch (Exception e) {
                // A failure while listing is logged, and any files gathered before it are still
                // processed below.
                Logger.logError("IBG-Core", "Error while getting files to delete", e);
            }
            // When retention.b() is true, every listed file is returned whatever its age.
            if (retention.b()) {
                disposables = toDisposables(linkedList2);
            } else {
                long a2 = retention.a();
                LinkedList<CacheFile> linkedList3 = new LinkedList<>();
                for (CacheFile cacheFile : linkedList2) {
                    // Strictly greater: with a limit of 86400000, a file aged exactly 86400000 ms
                    // stays and one aged 86400001 ms is collected; the limit must be in
                    // milliseconds to match getAgeMillis.
                    if (cacheFile.getAgeMillis() > a2) {
                        linkedList3.add(cacheFile);
                    }
                }
                // The HashSet drops entries that are equal and does not keep the listing order.
                disposables = toDisposables(new HashSet<>(linkedList3));
            }
            linkedList.addAll(disposables);
        }
        return linkedList;
    }

    public final Collection<com.instabug.library.internal.dataretention.core.c_2> toDisposables(Collection<CacheFile> collection) {
        LinkedList<com.instabug.library.internal.dataretention.core.c_2> linkedList = new LinkedList<>();
        for (CacheFile cacheFile : collection) {
            linkedList.add(new DataRetentionDisposable(cacheFile));
        }
        return linkedList;
    }
}
