/*
 * Models a card: its id, number, Type, Status, optional holder (a User) and subscription id. It
 * also defines the Status and Type enums and the nested User value class. All are immutable, and
 * Card and User can be sent through a Parcel. Card's parcel writes the enums by constant name and
 * writes a 0/1 presence flag before the optional User, and CREATOR must read these in the same
 * order.
 */
package com.cyrelio.sharedmodels.user;

import static app.util5.AppUtils.objectsEqual;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.ArraysKt;
import kotlin.collections.q_2;

final public class Card implements Parcelable {
    /**
     * Each constant carries a separate string value, which is not always its name (SUSPENDED
     * carries "Blocked"). Parcelling uses the constant name, not this value.
     */
    public enum Status {
        ACTIVE("Active"),
        INACTIVE("Inactive"),
        SUSPENDED("Blocked"),
        DELETED("Deleted");

        public static final StatusCompanion Companion = new StatusCompanion();
        public final String getValue() {
            return value;
        }

        private final String value;

        Status(String inValue) {
            value = inValue;
        }

        public static final class StatusCompanion {
        }
    }

    /**
     * Each constant carries a functional key for its card type, and UNKNOWN carries none (null).
     */
    public enum Type {
        OV_CHIP_CARD("OVChipkaart"),
        MIFARE("CyrelioMIFARE"),
        PASPARTOE("CyrelioPaspartoe"),
        UNKNOWN(null);

        public static final TypeCompanion Companion = new TypeCompanion();
        private final @Nullable String cardTypeFunctionalKey;

        Type(@Nullable String inCardTypeFunctionalKey) {
            cardTypeFunctionalKey = inCardTypeFunctionalKey;
        }

        public final @Nullable String getCardTypeFunctionalKey() {
            return cardTypeFunctionalKey;
        }

        public static final class TypeCompanion {
        }
    }

    public static final class User implements Parcelable {
        final public @NonNull String userId;
        final public @NonNull String driverId;
        final public @NonNull String firstName;
        final public @NonNull String lastNamePrefix;
        final public @NonNull String lastName;

        public User(@NonNull String inUserId, @NonNull String inDriverId, @NonNull String inFirstName, @NonNull String inLastNamePrefix, @NonNull String inLastName) {
            userId = inUserId;
            driverId = inDriverId;
            firstName = inFirstName;
            lastNamePrefix = inLastNamePrefix;
            lastName = inLastName;
        }

        public String fullName() {
            // ArraysKt.filterNotNull removes any null name part before the remaining parts are
            // passed on together with a single-space separator.
            String fullNameValue = q_2.b0(ArraysKt.filterNotNull(new String[]{this.firstName, this.lastNamePrefix, this.lastName}), " ", null, null, null, 62);
            return fullNameValue;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof User)) return false;
            User other = (User) obj;
            return objectsEqual(this.userId, other.userId)
                    && objectsEqual(this.driverId, other.driverId)
                    && objectsEqual(this.firstName, other.firstName)
                    && objectsEqual(this.lastNamePrefix, other.lastNamePrefix)
                    && objectsEqual(this.lastName, other.lastName);
        }

        @Override
        public int hashCode() {
            // Every field is hashed directly, so a null string here throws NullPointerException,
            // even though createFromParcel could pass one in from readString.
            int result = this.userId.hashCode();
            result = 31 * result + this.driverId.hashCode();
            result = 31 * result + this.firstName.hashCode();
            result = 31 * result + this.lastNamePrefix.hashCode();
            result = 31 * result + this.lastName.hashCode();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "User(userId=" + this.userId + ", driverId=" + this.driverId + ", firstName=" + this.firstName + ", lastNamePrefix=" + this.lastNamePrefix + ", lastName=" + this.lastName + ')';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            // The write order matches the argument order of the User constructor in CREATOR.
            out.writeString(this.userId);
            out.writeString(this.driverId);
            out.writeString(this.firstName);
            out.writeString(this.lastNamePrefix);
            out.writeString(this.lastName);
        }

        static final public Parcelable.Creator<User> CREATOR = new  Parcelable.Creator<User>() {
            @Override
            public User createFromParcel(@NonNull Parcel in) {
                return new User(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
                );
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
    }

    @NonNull
    @Override
    public String toString() {
        return "Card(id=" + this.id + ", number=" + this.number + ", type=" + this.type + ", status=" + this.status + ", user=" + this.user + ", subscriptionId=" + this.subscriptionId + ')';
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        // The long number is folded to an int by XOR-ing its high and low halves. The nested
        // multiplications by 31 give the same result as one field per line.
        result = 31 * (31 * result + (int) (this.number ^ (this.number >>> 32))) + this.type.hashCode();
        // An absent user contributes 0, which matches the null-aware comparison in equals.
        result = 31 * (31 * result + this.status.hashCode()) + (this.user != null ? this.user.hashCode() : 0);
        result = 31 * result + this.subscriptionId.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Card)) return false;
        Card other = (Card) obj;
        return objectsEqual(this.id, other.id)
                && this.number == other.number
                && this.type == other.type
                && this.status == other.status
                && objectsEqual(this.user, other.user)
                && objectsEqual(this.subscriptionId, other.subscriptionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(this.id);
        out.writeLong(this.number);
        // Enums go by name() and return by valueOf. Renaming a constant makes existing parcels
        // unreadable, because valueOf throws IllegalArgumentException on an unknown name.
        out.writeString(this.type.name());
        out.writeString(this.status.name());
        User userObj = this.user;
        // A 0 or 1 marker goes before the optional User, so the reader knows whether User fields
        // follow.
        if (userObj == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            userObj.writeToParcel(out, flags);
        }
        out.writeString(this.subscriptionId);
    }

    static final public Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(@NonNull Parcel in) {
            // The arguments are evaluated from left to right, so the presence flag is read before
            // any User fields and subscriptionId is read last, as written.
            return new Card(
                in.readString(),
                in.readLong(),
                Type.valueOf(in.readString()),
                Status.valueOf(in.readString()),
                in.readInt() == 0 ? null : User.CREATOR.createFromParcel(in),
                in.readString()
            );
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public Card(@NonNull String inId, long inNumber, @NonNull Type inType, @NonNull Status inStatus, @Nullable User inUser, @NonNull String inSubscriptionId) {
        id = inId;
        number = inNumber;
        type = inType;
        status = inStatus;
        user = inUser;
        subscriptionId = inSubscriptionId;
    }

    final public @NonNull String id;
    final public long number;
    final public @NonNull Type type;
    final public @NonNull Status status;
    final public @Nullable User user;
    final public @NonNull String subscriptionId;
}
