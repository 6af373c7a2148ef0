/*
 * Parcelable event pairing a required CardStatus with a Driver that may be null. writeToParcel
 * writes the status by constant name and then the driver as a Parcelable, and CREATOR reads them
 * in that order. equals and hashCode both allow a null driver.
 */
package com.cyrelio.ui.account.cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrelio.sharedmodels.user.CardStatus;
import com.cyrelio.sharedmodels.user.Driver;

import app.util5.AppUtils;

public final class CardStatusEvent implements Parcelable {
    public final CardStatus cardStatus;
    public final Driver driver;

    public int hashCode() {
        // A null driver adds 0, so the hash is then just cardStatus.hashCode() * 31.
        return (cardStatus.hashCode() * 31) + (this.driver == null ? 0 : this.driver.hashCode());
    }

    public String toString() {
        return "CardStatusEvent(cardStatus=" + cardStatus + ", driver=" + driver + ')';
    }

    /**
     * Only the status is checked; a null driver is stored as is.
     */
    public CardStatusEvent(CardStatus cardStatus, Driver driver) {
        AppUtils.checkParameterIsNotNull(cardStatus, "cardStatus");

        this.cardStatus = cardStatus;
        this.driver = driver;
    }

    public static final Parcelable.Creator<CardStatusEvent> CREATOR = new Parcelable.Creator<CardStatusEvent>() {
        @Override
        public CardStatusEvent createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no CardStatus
            // constant, while a null driver written by writeParcelable reads back as null.
            return new CardStatusEvent(CardStatus.valueOf(parcel.readString()), (Driver) parcel.readParcelable(CardStatusEvent.class.getClassLoader()));
        }

        @Override
        public CardStatusEvent[] newArray(int size) {
            return new CardStatusEvent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeString(cardStatus.name());
        out.writeParcelable(driver, flags);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardStatusEvent)) {
            return false;
        } else {
            CardStatusEvent cardStatusEvent = (CardStatusEvent) other;
            // Enum constants are single instances, so != fully compares the statuses.
            if (this.cardStatus != cardStatusEvent.cardStatus) {
                return false;
            } else if (!AppUtils.objectsEqual(this.driver, cardStatusEvent.driver)) {
                return false;
            } else {
                return true;
            }
        }
    }

    // The parts in order, as Kotlin takes the event apart.
    public CardStatus component1() {
        return cardStatus;
    }

    public Driver component2() {
        return driver;
    }
}
