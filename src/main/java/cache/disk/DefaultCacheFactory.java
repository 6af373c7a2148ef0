package cache.disk;

import app.dataretention.RetentionConfig;

/**
 * Inherits RetentionConfig.Factory unchanged; DiskCacheStore passes a new one to each
 * FileSystemConfig.
 */
public final class DefaultCacheFactory extends RetentionConfig.Factory {
}
