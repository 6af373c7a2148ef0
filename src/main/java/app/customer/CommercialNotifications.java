/*
 * Holds three optional Boolean settings, for email, push notification and SMS, each of which may
 * be true, false or null. The four-argument constructor can force any of them to null through a
 * bit mask, and the no-argument constructor uses it to produce an all-null instance; the
 * three-argument form stores its arguments directly. equals, hashCode and toString all use the
 * order email, push notification, sms.
 */
package app.customer;

import app.util5.AppUtils;

public final class CommercialNotifications {
    public final Boolean email;
    public final Boolean pushNotification;
    public final Boolean sms;

    public final int hashCode() {
        int emailHash;
        int pushNotificationHash;
        int smsHash = 0;
        Boolean email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        } else {
            emailHash = 0;
        }
        // Boolean.TRUE hashes to 1231, Boolean.FALSE to 1237 and null to 0; for example email true
        // with the other two null gives 1231 × 31 × 31 = 1182991, and all three null gives 0.
        int withEmail = emailHash * 31;
        Boolean pushNotification = this.pushNotification;
        if (pushNotification != null) {
            pushNotificationHash = pushNotification.hashCode();
        } else {
            pushNotificationHash = 0;
        }
        int withPushNotification = (withEmail + pushNotificationHash) * 31;
        Boolean sms = this.sms;
        if (sms != null) {
            smsHash = sms.hashCode();
        }
        return withPushNotification + smsHash;
    }

    public final String toString() {
        StringBuilder sb = android.support.v4.media.c_2.e("CommercialNotifications(email=");
        sb.append(this.email);
        sb.append(", pushNotification=");
        sb.append(this.pushNotification);
        sb.append(", sms=");
        sb.append(this.sms);
        sb.append(')');
        return sb.toString();
    }

    // Each set bit of defaultsMask replaces the matching argument with null.
    public CommercialNotifications(Boolean email, Boolean pushNotification, Boolean sms, int defaultsMask) {
        // Bit 1 is email, bit 2 pushNotification and bit 4 sms; a mask of 5 nulls email and sms
        // and keeps pushNotification, and bits above 4 have no effect.
        Boolean emailValue = (defaultsMask & 1) != 0 ? null : email;
        Boolean pushNotificationValue = (defaultsMask & 2) != 0 ? null : pushNotification;
        Boolean smsValue = (defaultsMask & 4) != 0 ? null : sms;
        this.email = emailValue;
        this.pushNotification = pushNotificationValue;
        this.sms = smsValue;
    }

    public CommercialNotifications() {
        // A mask of 7 sets all three bits, so every field ends up null whatever arguments are
        // passed.
        this(null, null, null, 7);
    }

    public CommercialNotifications(Boolean email, Boolean pushNotification, Boolean sms) {
        this.email = email;
        this.pushNotification = pushNotification;
        this.sms = sms;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommercialNotifications)) {
            return false;
        }
        CommercialNotifications commercialNotifications = (CommercialNotifications) obj;
        if (!AppUtils.objectsEqual(this.email, commercialNotifications.email)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.pushNotification, commercialNotifications.pushNotification)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.sms, commercialNotifications.sms)) {
            return false;
        }
        return true;
    }

}
