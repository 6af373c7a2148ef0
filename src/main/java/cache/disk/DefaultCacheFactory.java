package cache.disk;

import app.dataretention.RetentionConfig;

/**
 * Inherits RetentionConfig.Policy unchanged; DiskCacheStore passes a new one to each
 * FileSystemConfig.
 */
public final class DefaultCacheFactory extends RetentionConfig.Policy {
}
