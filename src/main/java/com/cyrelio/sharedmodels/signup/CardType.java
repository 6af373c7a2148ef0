/*
 * Holds an immutable card entry of id, card type, name and euro price, and lets it travel between
 * Android components as a Parcelable. Equality and hashing cover all four fields. writeToParcel
 * and CardTypeCreator must keep the same field order so that a parcel read back yields an equal
 * object.
 */
package com.cyrelio.sharedmodels.signup;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.activity.m_2;

import com.cyrelio.sharedmodels.user.Card;

import app.util5.AppUtils;

public final class CardType implements Parcelable {
    public final String cardId;
    public final Card.Type cardType;
    public final String cardName;
    public final double priceInEuros;

    public CardType(String id, Card.Type type, String name, double priceInEuros) {
        AppUtils.checkParameterIsNotNull(id, "id");
        AppUtils.checkParameterIsNotNull(type, "type");
        AppUtils.checkParameterIsNotNull(name, "name");
        this.cardId = id;
        this.cardType = type;
        this.cardName = name;
        this.priceInEuros = priceInEuros;
    }

    public String toString() {
        return c_2.e("CardType(id=").append(this.cardId).append(", type=").append(this.cardType).append(", name=").append(this.cardName).append(", priceInEuros=").append(this.priceInEuros).append(')').toString();
    }

    public int hashCode() {
        // Folds the id, type and name with multiplier 31, then adds the price's bit-pattern fold
        // last, which is the same fold Double.hashCode uses; for example 1.0 has bits
        // 0x3FF0000000000000 and contributes 0x3FF00000.
        int result = m_2.b(this.cardName, (this.cardType.hashCode() + this.cardId.hashCode() * 31) * 31, 31);
        long priceBits = Double.doubleToLongBits(this.priceInEuros);
        return result + (int) (priceBits ^ priceBits >>> 32);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CardType)) {
            return false;
        } else {
            CardType other = (CardType) o;
            if (!AppUtils.objectsEqual(this.cardId, other.cardId)) {
                return false;
            } else if (this.cardType != other.cardType) {
                return false;
            } else if (!AppUtils.objectsEqual(this.cardName, other.cardName)) {
                return false;
            } else if (!AppUtils.objectsEqual(this.priceInEuros, other.priceInEuros)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppUtils.checkParameterIsNotNull(out, "out");
        out.writeString(this.cardId);
        // The type is written as its constant name and rebuilt with Card.Type.valueOf, so the
        // writing and reading sides must agree on constant names.
        out.writeString(this.cardType.name());
        out.writeString(this.cardName);
        out.writeDouble(this.priceInEuros);
    }

    public static final class CardTypeCreator implements Creator {
        public CardType createFromParcel(Parcel parcel) {
            AppUtils.checkParameterIsNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads run in exactly the write
            // order: id, type name, card name, price.
            return new CardType(parcel.readString(), Card.Type.valueOf(parcel.readString()), parcel.readString(), parcel.readDouble());
        }

        public CardType[] newArray(int size) {
            return new CardType[size];
        }
    }

    public static final Creator<CardType> CREATOR = new CardTypeCreator();
}
