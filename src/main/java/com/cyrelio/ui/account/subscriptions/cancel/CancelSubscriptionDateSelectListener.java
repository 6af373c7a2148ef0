/*
 * Takes the date the user accepts in a Material date picker and stores it as the end date in the
 * reason fragment's view model.
 */
package com.cyrelio.ui.account.subscriptions.cancel;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class CancelSubscriptionDateSelectListener implements MaterialPickerOnPositiveButtonClickListener {
    public final CancelSubscriptionReasonFragment fragment;

    public void onPositiveButtonClick(Object o) {
        // The picker hands the selection over as an Object; a selection that is not a Long makes
        // this cast throw ClassCastException.
        Long date = (Long) o;
        CancelSubscriptionReasonViewModel viewModel = this.fragment.getViewModel();
        // Sets the view model's end date
        viewModel.setEndDate(date);
    }

    public CancelSubscriptionDateSelectListener(CancelSubscriptionReasonFragment fragment) {
        this.fragment = fragment;
    }
}
