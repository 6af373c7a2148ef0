/*
 * Handles a dialog button click by variant. Variant 0 cancels the Dialog held in field o of a
 * MonthYearPickerDialogFragment, much as that fragment's own negative button cancels its dialog.
 * Any other variant forwards the fragment, dialog and button index to
 * LivenessConfirmationFragment.G0.
 */
package com.cyrelio.components.calendar;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import util.AppUtils;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationFragment;

public final class FragmentCancelClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public FragmentCancelClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                {
                    DialogFragment dialogFragment = (MonthYearPickerDialogFragment) this.fragment;
                    int flag = MonthYearPickerDialogFragment.defaultFlag;
                    AppUtils.checkParameterIsNotNull(dialogFragment, "this$0");
                    Dialog dialog = dialogFragment.o;
                    // When o is null the click does nothing; the clicked dialogInterface itself is
                    // not used in this branch.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    return;
                }
            default:
                LivenessConfirmationFragment.G0((LivenessConfirmationFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
