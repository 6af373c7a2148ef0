/*
 * Keeps two separate EventBus instances, primary and secondary, each made on its getter's first
 * call under the class lock and reused on every later call.
 */
package app.holder;

import core.events.EventBus;

public final class SecondaryHolder extends EventBus {
    public static SecondaryHolder primary;
    public static SecondaryHolder secondary;

    public static synchronized SecondaryHolder getPrimary() {
        if (primary == null) {
            primary = new SecondaryHolder();
        }
        return primary;
    }

    public static synchronized SecondaryHolder getSecondary() {
        if (secondary == null) {
            secondary = new SecondaryHolder();
        }
        return secondary;
    }
}
