/*
 * When the date dialog closes, moves focus from the end date field to the reason field.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import android.content.DialogInterface;

import com.cyrelio.databinding.FragmentCancelSubscriptionReasonBinding;

public final class CancelSubscriptionReasonDismissListener implements DialogInterface.OnDismissListener {
    public final FragmentCancelSubscriptionReasonBinding binding;

    public void onDismiss(DialogInterface dialogInterface) {
        // Clearing focus first means the end date field can take focus again later, which is the
        // event CancelSubscriptionReasonFocusListener waits for before it opens the picker.
        this.binding.endDateEditText.clearFocus(); // dismiss dialog, set focus is on next focused form element
        this.binding.reasonForCancellationTextView.requestFocus();
    }

    public CancelSubscriptionReasonDismissListener(FragmentCancelSubscriptionReasonBinding binding) {
        this.binding = binding;
    }
}
