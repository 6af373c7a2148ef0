/*
 * Immutable value types for a booking card: the card id, a User that may be null and a list of
 * Subscription entries. Each type has field-by-field equals, hashCode and toString. Equality
 * compares every field through AppUtils.objectsEqual, and hashCode combines the same fields with a
 * multiply-by-31 chain in the same order.
 */
package app.booking;

import java.util.List;

import app.util5.AppUtils;

public final class BookingCard {
    public final long cardId;
    public final User user;
    public final List<Subscription> subscriptions;

    public BookingCard(long cardId, User user,
                       List<Subscription> subscriptions) {
        this.cardId = cardId;
        this.user = user;
        this.subscriptions = subscriptions;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The card id is printed under the label "number".
        builder.append("BookingCard(number=");
        builder.append(cardId);
        builder.append(", user=");
        builder.append(user);
        builder.append(", subscriptions=");
        builder.append(subscriptions);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingCard)) {
            return false;
        }
        BookingCard other = (BookingCard) obj;
        if (this.cardId != other.cardId) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.user, other.user)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.subscriptions, other.subscriptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long cardId = this.cardId;
        User user = this.user;
        // The long id is folded into an int as high bits XOR low bits, and a null user counts as
        // 0. For example, cardId 5, a null user and an empty subscription list (hash 1) give
        // (5*31+0)*31+1 = 4806.
        int hashCode = ((int) (cardId ^ cardId >>> 32) * 31 + (user == null ? 0 : user.hashCode())) * 31;
        // subscriptions is dereferenced without a null check, so hashCode needs a non-null list.
        return this.subscriptions.hashCode() + hashCode;
    }


    public static final class Subscription {
        public final String guid;

        public Subscription(String guid) {
            // A null guid is rejected here, which lets hashCode call guid.hashCode() without a
            // check.
            AppUtils.checkParameterIsNotNull(guid, "guid");
            this.guid = guid;
        }


        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Subscription(guid=");
            builder.append(this.guid);
            builder.append(")");
            return builder.toString();
        }


        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Subscription)) {
                return false;
            }
            Subscription other = (Subscription) obj;
            if (!AppUtils.objectsEqual(this.guid, other.guid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.guid.hashCode();
        }
    }


    public static final class User {
        public final String firstName;
        public final String lastNamePrefix;
        public final String lastName;

        /**
         * Any name part may be null; the second parameter becomes lastNamePrefix.
         */
        public User(String firstName, String str, String lastName) {
            this.firstName = firstName;
            this.lastNamePrefix = str;
            this.lastName = lastName;
        }


        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("User(firstName=");
            builder.append(this.firstName);
            builder.append(", lastNamePrefix=");
            builder.append(this.lastNamePrefix);
            builder.append(", lastName=");
            builder.append(this.lastName);
            builder.append(")");
            return builder.toString();
        }


        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof User)) {
                return false;
            }
            User other = (User) obj;
            if (!AppUtils.objectsEqual(this.firstName, other.firstName)) {
                return false;
            }
            if (!AppUtils.objectsEqual(this.lastNamePrefix, other.lastNamePrefix)) {
                return false;
            }
            if (!AppUtils.objectsEqual(this.lastName, other.lastName)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.firstName;
            int lastNameHash = 0;
            // Each null name part contributes 0, so a User with all three parts null hashes to 0.
            // With only firstName "a" (hash 97), the result is 97*31*31 = 93217.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.lastNamePrefix;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.lastName;
            if (str3 != null) {
                lastNameHash = str3.hashCode();
            }
            return hashCode2 + lastNameHash;
        }
    }
}
