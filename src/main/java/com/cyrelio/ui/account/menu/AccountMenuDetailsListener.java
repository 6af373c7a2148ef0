/*
 * Routes a click on the account menu to one of two destinations, chosen by the mode fixed at
 * construction. Mode 0 opens the account details action; any other mode opens the
 * toAccountDeductable action. Both paths hand FragmentUtils.navigateSafely an
 * ActionOnlyNavDirections, which carries no arguments.
 */
package com.cyrelio.ui.account.menu;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.cyrelio.R;
import ui.fragment2.FragmentUtils;
import app.util5.AppUtils;

public final class AccountMenuDetailsListener implements View.OnClickListener {
    public final AccountMenuFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        // Only the exact value 0 picks the details route. Every other int, including negative
        // ones, falls through to default.
        switch (this.mode) {
            case 0:
                AccountMenuFragment fragment = this.fragment;
                // Checks that the captured fragment is not null before it is used to navigate.
                AppUtils.checkParameterIsNotNull(fragment, "this$0");
                i = R.id.toAccountDetails;
                FragmentUtils.navigateSafely(fragment, new ActionOnlyNavDirections(i));
                return;
            default:
                AccountMenuFragment fragment2 = this.fragment;
                AppUtils.checkParameterIsNotNull(fragment2, "this$0");
                i = R.id.toAccountDeductable;
                FragmentUtils.navigateSafely(fragment2, new ActionOnlyNavDirections(i));
                return;
        }
    }

    /**
     * Set once in the constructor and never changed, so each listener instance always takes the
     * same route.
     */
    public final int mode;

    public AccountMenuDetailsListener(AccountMenuFragment accountMenuFragment, int mode) {
        this.mode = mode;
        this.fragment = accountMenuFragment;
    }
}
