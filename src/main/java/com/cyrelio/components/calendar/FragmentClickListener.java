/*
 * Dispatches a dialog button click by a variant number set at construction. Variant 0 cancels the
 * Dialog held in field o of an ExtendDayTimeDialog. Variant 1 calls
 * ReplaceCardConfirmationFragment.onDialogButtonClicked with only the fragment. Any other value
 * forwards the fragment, dialog and button index to CaptureResultFragment.C0.
 */
package com.cyrelio.components.calendar;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import util.AppUtils;

import com.cyrelio.ui.account.cards.replaceCard.ReplaceCardConfirmationFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    /**
     * Cast to the variant's type only inside onClick, so pairing a variant with the wrong fragment
     * type surfaces as ClassCastException on click, not at construction.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                {
                    DialogFragment dialogFragment = (ExtendDayTimeDialog) this.fragment;
                    AppUtils.checkParameterIsNotNull(dialogFragment, "this$0");
                    Dialog dialog = dialogFragment.o;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    return;
                }
            case 1:
                ReplaceCardConfirmationFragment.onDialogButtonClicked((ReplaceCardConfirmationFragment) this.fragment);
                return;
            default:
                CaptureResultFragment.C0((CaptureResultFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
