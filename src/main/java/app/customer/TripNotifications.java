/*
 * Stores trip notification choices over email, push and SMS as nullable Booleans with value
 * equality across all three. The mask constructor never sets email and can null out either of the
 * other two. The no-argument constructor passes mask 7, so every field is null.
 */
package app.customer;

import app.util5.AppUtils;

public final class TripNotifications {

    public final Boolean email;
    public final Boolean pushNotification;
    public final Boolean sms;

    public TripNotifications(Boolean email, Boolean pushNotification, Boolean sms) {
        this.email = email;
        this.pushNotification = pushNotification;
        this.sms = sms;
    }

    public String toString() {
        return android.support.v4.media.c_2.e("TripNotifications(email=").append(this.email).append(", pushNotification=")
                .append(this.pushNotification).append(", sms=").append(this.sms).append(')').toString();
    }

    // Each set bit of the mask leaves the matching value null; email is always null.
    public TripNotifications(Boolean pushNotification, Boolean sms, int mask) {
        // Bit 2 clears pushNotification and bit 4 clears sms; bit 1 is not tested. Mask 4 with
        // pushNotification TRUE and sms FALSE keeps TRUE and sets sms to null.
        Boolean pushNotificationValue = (mask & 2) != 0 ? null : pushNotification;
        Boolean smsValue = (mask & 4) != 0 ? null : sms;
        this.email = null;
        this.pushNotification = pushNotificationValue;
        this.sms = smsValue;
    }

    public TripNotifications() {
        this(null, null, 7);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripNotifications)) {
            return false;
        }
        TripNotifications tripNotifications = (TripNotifications) obj;
        if (!AppUtils.objectsEqual(this.email, tripNotifications.email)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.pushNotification, tripNotifications.pushNotification)) {
            return false;
        }
        return AppUtils.objectsEqual(this.sms, tripNotifications.sms);
    }

    /**
     * With only sms set to FALSE the result is its hash, 1237, because sms is added last without a
     * multiplication.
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
