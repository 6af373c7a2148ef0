/*
 * Holds a single push-notification flag as a value, with equality and hash code both derived from
 * that flag.
 */
package app.customer;

import androidx.lifecycle.j0_2;

public final class NotificationPreference {

    public final boolean pushNotificationEnabled;

    public NotificationPreference(boolean pushNotificationEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
    }

    public String toString() {
        return j0_2.e(android.support.v4.media.c_2.e("NotificationPreference(pushNotificationEnabled="), this.pushNotificationEnabled, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPreference)) {
            return false;
        }
        return this.pushNotificationEnabled == ((NotificationPreference) obj).pushNotificationEnabled;
    }

    /**
     * Returns 1 for true and 0 for false, so the two possible instances hash differently and equal
     * instances hash the same.
     */
    public int hashCode() {
        boolean enabled = this.pushNotificationEnabled;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }
}
