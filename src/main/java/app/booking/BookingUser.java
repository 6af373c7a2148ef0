/*
 * Immutable value for a booking user: an id, three name parts, a list of BookingCard entries and
 * an organization id. equals, hashCode and toString cover all six fields in the same order.
 */
package app.booking;

import androidx.activity.m_2;
import androidx.camera.camera2.internal.u_2;

import java.util.List;

import app.util5.AppUtils;

public final class BookingUser {
    public final String id;
    public final String firstName;
    public final String lastNamePrefix;
    public final String lastName;
    public final List<BookingCard> cards;
    public final int organizationId;

    public BookingUser(String id, String firstName, String str,
                       String lastName, List<BookingCard> cards,
                       int organizationId) {
        // id, firstName and lastName are passed with their names to u_2.f before any field is set;
        // lastNamePrefix and cards are not passed.
        u_2.f(id, "id", firstName, "firstName", lastName, "lastName");
        this.id = id;
        this.firstName = firstName;
        this.lastNamePrefix = str;
        this.lastName = lastName;
        this.cards = cards;
        this.organizationId = organizationId;
    }

    @Override
    public final int hashCode() {
        // The hash is built field by field in equals order. Each step multiplies the running value
        // by 31 before the next field is added, and a null lastNamePrefix adds 0.
        int idHash = this.id.hashCode() * 31;
        int firstNameHash = m_2.b(this.firstName, idHash, 31);
        String str = this.lastNamePrefix;
        int prefixHash = (firstNameHash + (str == null ? 0 : str.hashCode())) * 31;
        int lastNameHash = m_2.b(this.lastName, prefixHash, 31);
        // organizationId is added last without a further multiplication, so two users that differ
        // only by organization id 1 versus 2 hash one apart.
        return m_2.b(this.cards, lastNameHash, 31) + this.organizationId;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BookingUser(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", firstName=");
        stringBuilder.append(this.firstName);
        stringBuilder.append(", lastNamePrefix=");
        stringBuilder.append(this.lastNamePrefix);
        stringBuilder.append(", lastName=");
        stringBuilder.append(this.lastName);
        stringBuilder.append(", cards=");
        stringBuilder.append(this.cards);
        stringBuilder.append(", organizationId=");
        stringBuilder.append(this.organizationId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingUser)) {
            return false;
        }
        BookingUser other = (BookingUser) obj;
        if (!AppUtils.objectsEqual(this.id, other.id)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.firstName, other.firstName)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.lastNamePrefix, other.lastNamePrefix)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.lastName, other.lastName)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.cards, other.cards)) {
            return false;
        }
        // organizationId is a primitive int, compared directly rather than through objectsEqual.
        if (this.organizationId != other.organizationId) {
            return false;
        }
        return true;
    }
}
