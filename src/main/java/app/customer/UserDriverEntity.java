/*
 * Pairs an account user with a driver record as a value that is equal to another when both parts
 * are equal.
 */
package app.customer;

import com.cyrelio.sharedmodels.user.Driver;

import app.util5.AppUtils;

public final class UserDriverEntity {

    public final AccountUser user;
    public final Driver driver;

    public UserDriverEntity(AccountUser user, Driver driver) {
        this.user = user;
        this.driver = driver;
    }

    public String toString() {
        return android.support.v4.media.c_2.e("UserDriverEntity(user=").append(this.user).append(", driver=").append(this.driver)
                .append(')').toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDriverEntity)) {
            return false;
        }
        UserDriverEntity userDriverEntity = (UserDriverEntity) obj;
        // user is compared first; driver decides the result only when the users match.
        if (!AppUtils.objectsEqual(this.user, userDriverEntity.user)) {
            return false;
        }
        return AppUtils.objectsEqual(this.driver, userDriverEntity.driver);
    }

    public int hashCode() {
        // Combines the two parts as user hash * 31 + driver hash; for hashes 2 and 5 that gives
        // 67.
        return (this.user.hashCode() * 31) + this.driver.hashCode();
    }
}
