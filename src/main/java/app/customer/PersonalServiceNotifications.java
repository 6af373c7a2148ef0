/*
 * Stores email, push and SMS choices for personal service notifications as nullable Booleans. One
 * constructor takes all three values, another filters two of them through a bit mask, and the
 * no-argument one passes mask 7. equals and hashCode read the three fields in the same order.
 */
package app.customer;

import app.util5.AppUtils;

public final class PersonalServiceNotifications {

    public final Boolean email;
    public final Boolean pushNotification;
    public final Boolean sms;

    public PersonalServiceNotifications(Boolean email, Boolean pushNotification, Boolean sms) {
        this.email = email;
        this.pushNotification = pushNotification;
        this.sms = sms;
    }

    public String toString() {
        return android.support.v4.media.c_2.e("PersonalServiceNotifications(email=").append(this.email)
                .append(", pushNotification=").append(this.pushNotification).append(", sms=").append(this.sms).append(')').toString();
    }

    // Each set bit of the mask leaves the matching value null; sms is always null.
    public PersonalServiceNotifications(Boolean email, Boolean pushNotification, int mask) {
        // Only bits 1 and 2 are read, so the 4 bit has no effect here. For example, mask 2 with
        // email TRUE and pushNotification TRUE keeps email TRUE and sets pushNotification to null.
        Boolean emailValue = (mask & 1) != 0 ? null : email;
        Boolean pushNotificationValue = (mask & 2) != 0 ? null : pushNotification;
        this.email = emailValue;
        this.pushNotification = pushNotificationValue;
        this.sms = null;
    }

    /**
     * Mask 7 sets both bits that are read, so all three fields end up null whatever the arguments.
     */
    public PersonalServiceNotifications() {
        this(null, null, 7);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalServiceNotifications)) {
            return false;
        }
        PersonalServiceNotifications personalServiceNotifications = (PersonalServiceNotifications) obj;
        if (!AppUtils.objectsEqual(this.email, personalServiceNotifications.email)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.pushNotification, personalServiceNotifications.pushNotification)) {
            return false;
        }
        return AppUtils.objectsEqual(this.sms, personalServiceNotifications.sms);
    }

    public int hashCode() {
        Boolean email = this.email;
        int i = 0;
        // Null fields add 0 and the total is multiplied by 31 between fields. With only email set
        // to TRUE, whose hash is 1231, the result is 1231 * 31 * 31 = 1182991.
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
