/*
 * Base type for retention settings; Policy declares no members of its own.
 */
package app.dataretention;

public abstract class RetentionConfig {

    public static class Policy {
    }
}
