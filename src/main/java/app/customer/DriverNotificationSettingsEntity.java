/*
 * Groups a driver's notification settings into five categories, each held as its own object and
 * each allowed to be null. The no-argument constructor delegates to the full one with every
 * category null. equals compares the five categories in declaration order. hashCode combines the
 * same five in the same order, adding 0 for a null category and multiplying by 31 between steps,
 * so instances that compare equal hash the same.
 */
package app.customer;

import app.util5.AppUtils;

public final class DriverNotificationSettingsEntity {

    /**
     * None of the five fields is checked on construction, so any mix of null and non-null
     * categories can be stored.
     */
    public final CommercialNotifications commercialNotifications;
    public final TripNotifications tripNotifications;
    public final ReservationNotifications reservationNotifications;
    public final ReservationNotificationsForAdditionalDrivers reservationNotificationsForAdditionalDrivers;
    public final PersonalServiceNotifications personalServiceNotifications;

    public DriverNotificationSettingsEntity(CommercialNotifications commercialNotifications, TripNotifications tripNotifications, ReservationNotifications reservationNotifications, ReservationNotificationsForAdditionalDrivers reservationNotificationsForAdditionalDrivers, PersonalServiceNotifications personalServiceNotifications) {
        this.commercialNotifications = commercialNotifications;
        this.tripNotifications = tripNotifications;
        this.reservationNotifications = reservationNotifications;
        this.reservationNotificationsForAdditionalDrivers = reservationNotificationsForAdditionalDrivers;
        this.personalServiceNotifications = personalServiceNotifications;
    }

    public String toString() {
        return android.support.v4.media.c_2.e("DriverNotificationSettingsEntity(commercialNotifications=").append(this.commercialNotifications)
                .append(", tripNotifications=").append(this.tripNotifications).append(", reservationNotifications=").append(this.reservationNotifications)
                .append(", reservationNotificationsForAdditionalDrivers=").append(this.reservationNotificationsForAdditionalDrivers)
                .append(", personalServiceNotifications=").append(this.personalServiceNotifications).append(')').toString();
    }

    /**
     * An instance built here equals every other all-null instance and its hash code is 0, since
     * every step adds 0 and 0 times 31 stays 0.
     */
    public DriverNotificationSettingsEntity() {
        this(null, null, null, null, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverNotificationSettingsEntity)) {
            return false;
        }
        DriverNotificationSettingsEntity driverNotificationSettingsEntity = (DriverNotificationSettingsEntity) obj;
        // Returns false at the first category that differs; personalServiceNotifications decides
        // the result only when the first four match.
        if (!AppUtils.objectsEqual(this.commercialNotifications, driverNotificationSettingsEntity.commercialNotifications)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.tripNotifications, driverNotificationSettingsEntity.tripNotifications)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.reservationNotifications, driverNotificationSettingsEntity.reservationNotifications)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.reservationNotificationsForAdditionalDrivers, driverNotificationSettingsEntity.reservationNotificationsForAdditionalDrivers)) {
            return false;
        }
        return AppUtils.objectsEqual(this.personalServiceNotifications, driverNotificationSettingsEntity.personalServiceNotifications);
    }

    public int hashCode() {
        CommercialNotifications commercialNotifications = this.commercialNotifications;
        int i = 0;
        // Worked example: if only commercialNotifications is set and its hash is 1, the total
        // becomes 31, then 961, 29791 and 923521 after the next three multiplications, and the
        // final sum adds 0 for the null last field, giving 923521.
        int hashCode = (commercialNotifications == null ? 0 : commercialNotifications.hashCode()) * 31;
        TripNotifications tripNotifications = this.tripNotifications;
        int hashCode2 = (hashCode + (tripNotifications == null ? 0 : tripNotifications.hashCode())) * 31;
        ReservationNotifications reservationNotifications = this.reservationNotifications;
        int hashCode3 = (hashCode2 + (reservationNotifications == null ? 0 : reservationNotifications.hashCode())) * 31;
        ReservationNotificationsForAdditionalDrivers reservationNotificationsForAdditionalDrivers = this.reservationNotificationsForAdditionalDrivers;
        int hashCode4 = (hashCode3 + (reservationNotificationsForAdditionalDrivers == null ? 0 : reservationNotificationsForAdditionalDrivers.hashCode())) * 31;
        PersonalServiceNotifications personalServiceNotifications = this.personalServiceNotifications;
        // The last category is added without a further multiplication, so with only
        // personalServiceNotifications set the result equals its own hash code.
        if (personalServiceNotifications != null) {
            i = personalServiceNotifications.hashCode();
        }
        return hashCode4 + i;
    }
}
