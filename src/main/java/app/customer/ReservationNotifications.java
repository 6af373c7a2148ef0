/*
 * Stores reservation notification choices over email, push and SMS as nullable Booleans, with
 * value equality over all three. The full constructor sets each field directly. The mask
 * constructor can set only pushNotification, and the no-argument constructor leaves every field
 * null.
 */
package app.customer;

import app.util5.AppUtils;

public final class ReservationNotifications {

    public final Boolean email;
    public final Boolean pushNotification;
    public final Boolean sms;

    public ReservationNotifications(Boolean email, Boolean pushNotification, Boolean sms) {
        this.email = email;
        this.pushNotification = pushNotification;
        this.sms = sms;
    }

    public String toString() {
        return android.support.v4.media.c_2.e("ReservationNotifications(email=").append(this.email).append(", pushNotification=")
                .append(this.pushNotification).append(", sms=").append(this.sms).append(')').toString();
    }

    // Bit 2 of the mask leaves pushNotification null; email and sms are always null.
    public ReservationNotifications(Boolean pushNotification, int mask) {
        // Only the 2 bit is tested; bits 1 and 4 change nothing. Mask 5 keeps the given
        // pushNotification, while mask 2 or 7 replaces it with null.
        Boolean pushNotificationValue = (mask & 2) != 0 ? null : pushNotification;
        this.email = null;
        this.pushNotification = pushNotificationValue;
        this.sms = null;
    }

    public ReservationNotifications() {
        this(null, 7);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReservationNotifications)) {
            return false;
        }
        ReservationNotifications reservationNotifications = (ReservationNotifications) obj;
        if (!AppUtils.objectsEqual(this.email, reservationNotifications.email)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.pushNotification, reservationNotifications.pushNotification)) {
            return false;
        }
        return AppUtils.objectsEqual(this.sms, reservationNotifications.sms);
    }

    /**
     * Null fields add 0 and the running total is multiplied by 31 between fields; with only
     * pushNotification set to TRUE the result is 1231 * 31 = 38161.
     */
    public int hashCode() {
        Boolean email = this.email;
        int i = 0;
        int hashCode = (email == null ? 0 : email.hashCode()) * 31;
        Boolean pushNotification = this.pushNotification;
        int hashCode2 = (hashCode + (pushNotification == null ? 0 : pushNotification.hashCode())) * 31;
        Boolean sms = this.sms;
        if (sms != null) {
            i = sms.hashCode();
        }
        return hashCode2 + i;
    }
}
