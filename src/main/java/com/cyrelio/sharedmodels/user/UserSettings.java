/*
 * Holds three boolean user-setting flags and an optional no-show cancellation time as an immutable
 * value that can travel through an Android Parcel. Instances are compared and hashed field by
 * field, and copy$default builds a new instance whose fields come either from an existing one or
 * from its arguments, chosen by mask bits. writeToParcel and SettingsCreator.createFromParcel must
 * keep the same field order and the same null marker for the time, because the Parcel holds only a
 * plain sequence of ints.
 */
package com.cyrelio.sharedmodels.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import app.util5.AppUtils;

import java.util.Objects;

public final class UserSettings implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances, so the creator must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<UserSettings> CREATOR = new SettingsCreator();
    public final boolean carVisibilitySwitchAllowed;
    public final boolean exclusiveFleetReservationShortenAllowed;
    public final boolean automaticCancelNoShowExclusiveFleet;
    /**
     * Nullable; a null value is sent through the Parcel as the marker 0 with no value after it.
     */
    public final Integer automaticCancelNoShowExclusiveFleetTime;

    @Override
    public final String toString() {
        StringBuilder sb = c_2.e("UserSettings(carVisibilitySwitchAllowed=");
        sb.append(this.carVisibilitySwitchAllowed);
        sb.append(", exclusiveFleetReservationShortenAllowed=");
        sb.append(this.exclusiveFleetReservationShortenAllowed);
        sb.append(", automaticCancelNoShowExclusiveFleet=");
        sb.append(this.automaticCancelNoShowExclusiveFleet);
        sb.append(", automaticCancelNoShowExclusiveFleetTime=");
        sb.append(this.automaticCancelNoShowExclusiveFleetTime);
        sb.append(')');
        return sb.toString();
    }

    public UserSettings(boolean carVisibilitySwitchAllowed, boolean exclusiveFleetReservationShortenAllowed, boolean automaticCancelNoShowExclusiveFleet, Integer automaticCancelNoShowExclusiveFleetTime) {
        this.carVisibilitySwitchAllowed = carVisibilitySwitchAllowed;
        this.exclusiveFleetReservationShortenAllowed = exclusiveFleetReservationShortenAllowed;
        this.automaticCancelNoShowExclusiveFleet = automaticCancelNoShowExclusiveFleet;
        this.automaticCancelNoShowExclusiveFleetTime = automaticCancelNoShowExclusiveFleetTime;
    }

    /**
     * Mask bits 1, 2, 4 and 8 take fields one to four from userSettings, otherwise the argument is
     * used; there is no argument for car visibility, so a clear bit 1 gives false. Example: mask
     * 13 keeps visibility, the cancel flag and the time, and takes shortenAllowed from the
     * argument.
     */
    public static UserSettings copy$default(UserSettings userSettings, boolean shortenAllowed, boolean cancelNoShow, Integer cancelNoShowTime, int mask) {
        boolean carVisibility = (mask & 1) != 0 ? userSettings.carVisibilitySwitchAllowed : false;
        if ((mask & 2) != 0) {
            shortenAllowed = userSettings.exclusiveFleetReservationShortenAllowed;
        }
        if ((mask & 4) != 0) {
            cancelNoShow = userSettings.automaticCancelNoShowExclusiveFleet;
        }
        if ((mask & 8) != 0) {
            cancelNoShowTime = userSettings.automaticCancelNoShowExclusiveFleetTime;
        }
        Objects.requireNonNull(userSettings);
        return new UserSettings(carVisibility, shortenAllowed, cancelNoShow, cancelNoShowTime);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserSettings)) {
                return false;
            }
            UserSettings userSettings = (UserSettings) obj;
            // The boxed time goes through AppUtils.areEqual rather than ==, which would compare
            // Integer references instead of values.
            if (this.carVisibilitySwitchAllowed != userSettings.carVisibilitySwitchAllowed || this.exclusiveFleetReservationShortenAllowed != userSettings.exclusiveFleetReservationShortenAllowed || this.automaticCancelNoShowExclusiveFleet != userSettings.automaticCancelNoShowExclusiveFleet || !AppUtils.areEqual(this.automaticCancelNoShowExclusiveFleetTime, userSettings.automaticCancelNoShowExclusiveFleetTime)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 and the running total is multiplied by 31; all flags true
        // with time 5 gives ((31+1)*31+1)*31+5 = 30788, and a null time adds 0.
        int carVisibilityHash = (this.carVisibilitySwitchAllowed ? 1 : 0) * 31;
        int shortenHash = (carVisibilityHash + (this.exclusiveFleetReservationShortenAllowed ? 1 : 0)) * 31;
        int cancelNoShowHash = (shortenHash + (this.automaticCancelNoShowExclusiveFleet ? 1 : 0)) * 31;
        Integer num = this.automaticCancelNoShowExclusiveFleetTime;
        return cancelNoShowHash + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        AppUtils.checkParameterIsNotNull(parcel, "out");
        parcel.writeInt(this.carVisibilitySwitchAllowed ? 1 : 0);
        parcel.writeInt(this.exclusiveFleetReservationShortenAllowed ? 1 : 0);
        parcel.writeInt(this.automaticCancelNoShowExclusiveFleet ? 1 : 0);
        Integer num = this.automaticCancelNoShowExclusiveFleetTime;
        // A presence marker comes before the value so the reader knows whether a fifth int
        // follows: true, false, true, null writes 1, 0, 1, 0.
        if (num == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(num.intValue());
    }

    public static final class SettingsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order; the
            // fourth int is the presence marker, and the fifth is read only when that marker is
            // nonzero.
            return new UserSettings(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final Object[] newArray(int size) {
            // The array is sized but holds only null elements until the caller fills it.
            return new UserSettings[size];
        }
    }
}
