/*
 * Immutable pair of a bank's functional key and name, both passed through non-null checks in the
 * constructor. Two Banks are equal when both fields match, and the hash mixes the same two fields
 * with multiplier 31 so it stays consistent with that equality.
 */
package app.payment.model;

import app.util5.AppUtils;

public final class Bank {
    public final String functionalKey;
    public final String name;

    public Bank(String functionalKey, String name) {
        AppUtils.checkParameterIsNotNull(functionalKey, "functionalKey");
        AppUtils.checkParameterIsNotNull(name, "name");
        this.functionalKey = functionalKey;
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bank)) return false;
        Bank bank = (Bank)other;
        if (!AppUtils.objectsEqual(this.functionalKey, bank.functionalKey)) return false;
        if (!AppUtils.objectsEqual(this.name, bank.name)) return false;
        return true;
    }

    public int hashCode() {
        // The 0 * 31 term adds nothing, so the hash is keyHash * 31 + nameHash, read straight from
        // both fields with no null guard.
        return (0 * 31 + this.functionalKey.hashCode()) * 31 + this.name.hashCode();
    }

    public String toString() {
        return "Bank(functionalKey=" + this.functionalKey + ", name=" + this.name + ')';
    }
}
