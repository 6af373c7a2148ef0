/*
 * Immutable result of a chamber of commerce number check: the name found plus a status value.
 * Neither field is null-checked, so equality, hashing and toString all treat null as an ordinary
 * value.
 */
package app.payment.model;

import com.cyrelio.sharedmodels.registration.CheckKvKNumberStatus;

import app.util5.AppUtils;

public final class CheckChamberOfCommerceNumber {
    public final String name;
    public final CheckKvKNumberStatus status;

    public CheckChamberOfCommerceNumber(String name, CheckKvKNumberStatus status) {
        this.name = name;
        this.status = status;
    }

    public String toString() {
        return "CheckChamberOfCommerceNumber(name=" + this.name + ", status=" + (Object)this.status + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckChamberOfCommerceNumber)) return false;
        CheckChamberOfCommerceNumber checkChamberOfCommerceNumber = (CheckChamberOfCommerceNumber)other;
        if (!AppUtils.objectsEqual(this.name, checkChamberOfCommerceNumber.name)) return false;
        // Status is compared by reference, not with equals.
        if (this.status != checkChamberOfCommerceNumber.status) return false;
        return true;
    }

    public int hashCode() {
        // Null fields hash as 0; with both null the result is 0 * 31 + 0 = 0.
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        int statusHash = this.status == null ? 0 : this.status.hashCode();
        return nameHash * 31 + statusHash;
    }
}
