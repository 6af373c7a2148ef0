/*
 * Cleanup target whose getPathConfig must return a FileSystemConfig for the collector to use it.
 */
package app.dataretention;

public abstract class CacheConfig extends android.support.v4.media.b_2 {
    public abstract RetentionConfig getPathConfig();
}
