/*
 * Lazily creates two independent EventBus instances, primary and secondary; each synchronized
 * getter creates its instance on the first call and returns that same one afterwards.
 */
package app.holder;

import core.events.EventBus;

public final class PrimaryHolder extends EventBus {
    public static PrimaryHolder primary;
    public static PrimaryHolder secondary;

    public static synchronized PrimaryHolder getPrimary() {
        if (primary == null) {
            primary = new PrimaryHolder();
        }
        return primary;
    }

    public static synchronized PrimaryHolder getSecondary() {
        if (secondary == null) {
            secondary = new PrimaryHolder();
        }
        return secondary;
    }
}
