/*
 * Opens the end date picker on the reason fragment each time the watched view gains focus.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.view.View;

public final class CancelSubscriptionReasonFocusListener implements View.OnFocusChangeListener {
    public final CancelSubscriptionReasonFragment fragment;

    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, so the picker opens only when focus arrives.
        if (hasFocus)
            this.fragment.showEndDatePicker();
    }

    public CancelSubscriptionReasonFocusListener(CancelSubscriptionReasonFragment fragment) {
        this.fragment = fragment;
    }
}
