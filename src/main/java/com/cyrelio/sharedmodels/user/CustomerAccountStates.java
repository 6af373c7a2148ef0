/*
 * Wraps a list of customer account states, each an enum constant that carries a string state. The
 * wrapper's equality, hashing and text form all go straight to the list.
 */
package com.cyrelio.sharedmodels.user;

import static app.util5.AppUtils.objectsEqual;

import androidx.annotation.NonNull;

import java.util.List;

final public class CustomerAccountStates {

    public enum CustomerAccountState {
        PAYMENT_NOT_COMPLETE("PaymentNotComplete"),
        IXSAFEN_NOT_COMPLETE("IxsafenNotComplete"),
        UNKNOWN("Unknown");

        public static final CustomerAccountStateCompanion Companion = new CustomerAccountStateCompanion();

        private final String state;

        CustomerAccountState(String inState) {
            state = inState;
        }

        public final String getState() {
            return state;
        }

        public static final class CustomerAccountStateCompanion {
        }
    }

    public CustomerAccountStates(@NonNull List<? extends CustomerAccountState> inAccountStates) {
        // The wildcard list is cast without a check and stored as the same object. Later changes
        // made through the caller's reference show up in states.
        states = (List<CustomerAccountState>) inAccountStates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomerAccountStates)) return false;
        CustomerAccountStates other = (CustomerAccountStates) o;
        // List equality depends on order and counts duplicates. For example, [UNKNOWN,
        // PAYMENT_NOT_COMPLETE] does not equal the same two states reversed.
        return objectsEqual(this.states, other.states);
    }

    @Override
    public int hashCode() {
        return this.states.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CustomerAccountStates(states=" + this.states + ')';
    }

    final public @NonNull List<CustomerAccountState> states;
}
