/*
 * Abstract CacheConfig subtype that adds no members; DiskCacheStore extends it.
 */
package cache.disk;

import app.dataretention.CacheConfig;

public abstract class BaseDiskCache extends CacheConfig {
}
