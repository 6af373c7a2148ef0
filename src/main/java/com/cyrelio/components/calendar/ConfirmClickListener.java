/*
 * Handles a dialog button click by variant. Variant 0 reads the month and year currently shown by
 * a MonthYearPickerDialogFragment's pickers and passes them to its onDateSelected callback, which
 * is what that fragment's own positive button does. Any other variant forwards the fragment,
 * dialog and button index to UserConsentFragment.E0.
 */
package com.cyrelio.components.calendar;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import util.AppUtils;
import app.binding.MonthYearPickerBinding;

import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentFragment;

import kotlin.jvm.functions.Function2;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public ConfirmClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                {
                    MonthYearPickerDialogFragment dialogFragment = (MonthYearPickerDialogFragment) this.fragment;
                    int flag = MonthYearPickerDialogFragment.defaultFlag;
                    AppUtils.checkParameterIsNotNull(dialogFragment, "this$0");
                    Function2 onDateSelected = dialogFragment.onDateSelected;
                    // With no callback set, the click does nothing and the pickers are never read.
                    if (onDateSelected != null) {
                        MonthYearPickerBinding binding = dialogFragment.binding;
                        // onDestroyView sets binding to null, so this path needs a click between
                        // onCreateDialog and onDestroyView; month is passed first, then year.
                        AppUtils.requireNotNull(binding);
                        Integer month = binding.pickerMonth.getValue();
                        MonthYearPickerBinding binding2 = dialogFragment.binding;
                        AppUtils.requireNotNull(binding2);
                        onDateSelected.invoke(month, binding2.pickerYear.getValue());
                    }
                    return;
                }
            default:
                UserConsentFragment.E0((UserConsentFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
