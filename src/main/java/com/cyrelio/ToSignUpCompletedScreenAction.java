/*
 * Navigation directions to the sign-up completed screen that pass a single paymentSkipped flag to
 * it as a boolean Bundle argument.
 */
package com.cyrelio;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class ToSignUpCompletedScreenAction implements NavDirections {
    public final boolean paymentSkipped;

    public ToSignUpCompletedScreenAction(boolean paymentSkipped) {
        this.paymentSkipped = paymentSkipped;
    }

    @Override
    public int getActionId() {
        return R.id.toSignUpCompletedScreen;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("paymentSkipped", this.paymentSkipped);
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToSignUpCompletedScreenAction)) {
            return false;
        }
        return this.paymentSkipped == ((ToSignUpCompletedScreenAction) obj).paymentSkipped;
    }

    /**
     * Yields 1 for true and 0 for false, so equal actions always share a hash.
     */
    public int hashCode() {
        boolean skipped = this.paymentSkipped;
        if (skipped) {
            return 1;
        }
        return skipped ? 1 : 0;
    }

    public String toString() {
        return "ToSignUpCompletedScreen(paymentSkipped=" + this.paymentSkipped + ')';
    }
}
