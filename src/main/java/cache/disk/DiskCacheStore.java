/*
 * Cache configuration for one named store that returns the retention policy given at construction
 * and builds its path settings from the store's name.
 */
package cache.disk;

import com.instabug.library.internal.dataretention.core.a_2;

import app.dataretention.FileSystemConfig;
import app.dataretention.RetentionConfig;

public final class DiskCacheStore extends BaseDiskCache {
    public final String name;
    public final a_2 retentionPolicy;

    public DiskCacheStore(String name, a_2 retentionPolicy) {
        this.name = name;
        this.retentionPolicy = retentionPolicy;
    }

    @Override
    public final a_2 getRetentionPolicy() {
        return this.retentionPolicy;
    }

    @Override
    public final RetentionConfig getPathConfig() {
        // Each call builds a new FileSystemConfig and factory, so nothing is kept between calls.
        return new FileSystemConfig(new DefaultCacheFactory(), this.name);
    }
}
