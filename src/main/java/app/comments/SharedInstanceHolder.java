/*
 * Exposes one public static field for a shared instance; it is null until some code assigns it.
 */
package app.comments;

public final class SharedInstanceHolder {
    public static SharedInstanceHolder instance;
}
