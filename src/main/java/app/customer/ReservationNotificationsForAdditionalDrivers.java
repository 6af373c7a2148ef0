/*
 * Holds two nullable Boolean choices, email and push, compared and hashed field by field. Three
 * constructors cover both values, none, or email alone, and the last two leave any value they do
 * not take as null.
 */
package app.customer;

import app.util5.AppUtils;

public final class ReservationNotificationsForAdditionalDrivers {

    public final Boolean email;
    public final Boolean pushNotification;

    public ReservationNotificationsForAdditionalDrivers(Boolean email, Boolean pushNotification) {
        this.email = email;
        this.pushNotification = pushNotification;
    }

    public String toString() {
        return android.support.v4.media.c_2.e("ReservationNotificationsForAdditionalDrivers(email=").append(this.email)
                .append(", pushNotification=").append(this.pushNotification).append(')').toString();
    }

    public ReservationNotificationsForAdditionalDrivers() {
        this.email = null;
        this.pushNotification = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReservationNotificationsForAdditionalDrivers)) {
            return false;
        }
        ReservationNotificationsForAdditionalDrivers reservationNotificationsForAdditionalDrivers = (ReservationNotificationsForAdditionalDrivers) obj;
        if (!AppUtils.objectsEqual(this.email, reservationNotificationsForAdditionalDrivers.email)) {
            return false;
        }
        return AppUtils.objectsEqual(this.pushNotification, reservationNotificationsForAdditionalDrivers.pushNotification);
    }

    /**
     * email is multiplied by 31 and pushNotification is added, each counting 0 when null; with
     * email FALSE, whose hash is 1237, and pushNotification null, the result is 1237 * 31 = 38347.
     */
    public int hashCode() {
        Boolean email = this.email;
        int i = 0;
        int hashCode = (email == null ? 0 : email.hashCode()) * 31;
        Boolean pushNotification = this.pushNotification;
        if (pushNotification != null) {
            i = pushNotification.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Sets only email; pushNotification stays null, so this equals the two-argument form called
     * with a null second value.
     */
    public ReservationNotificationsForAdditionalDrivers(Boolean email) {
        this.email = email;
        this.pushNotification = null;
    }
}
