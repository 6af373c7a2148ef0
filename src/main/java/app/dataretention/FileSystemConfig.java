/*
 * Retention settings for a directory; the collector reads path and ignores policy.
 */
package app.dataretention;

public final class FileSystemConfig extends RetentionConfig {
    public final Policy policy;
    public final String path;

    public FileSystemConfig(Policy policy, String str) {
        this.policy = policy;
        this.path = str;
    }
}
